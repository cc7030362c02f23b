/*
 * Three rows under a header are removed from the adapter and notified by content position, and the
 * test checks that the list shows the header and the remaining two rows in order.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with a header row: a row its adapter reports removed leaves the list, the others stay.
 */
public class HeaderListTest extends ServerTest {

    @Test
    public void aRowRemovedUnderTheHeaderLeavesTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>(List.of("A", "B", "C"));
        CustomRecyclerView list = new CustomRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator the removed row is taken out at once, so its view cannot still be
        // in texts(list) when the check runs.
        list.setItemAnimator(null);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        TextView header = new TextView(activity);
        header.setText("Header");
        // The header is added after the adapter is set, so CustomRecyclerView has to put it in
        // front of the adapter's rows.
        list.addHeaderView(header);
        activity.setContentView(list);
        await(() -> texts(list).equals(List.of("Header", "A", "B", "C")));

        rows.remove(1);
        // Position 1 is "B" in the content adapter, which does not count the header; the list
        // itself holds "B" at position 2.
        list.getContentAdapter().notifyItemRemoved(1);
        // Waits until the layout requested by the removal has run, so the texts reflect the new
        // data.
        await(() -> !list.isLayoutRequested());
        assertEquals(List.of("Header", "A", "C"), texts(list));
    }
}
