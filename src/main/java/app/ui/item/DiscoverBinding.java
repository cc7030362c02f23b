/*
 * Gives the discover tab its root view and the list inside the shared pull-to-refresh layout.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import net.playmods.R;

/**
 * Binds layout_recycleview_pull for the discover tab: the list under pull-to-refresh.
 */
public class DiscoverBinding extends FragmentBinding {
    public View root;
    public CustomRecyclerView recyclerView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public DiscoverBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // The id comes from the shared layout_recycleview_pull layout. The field type makes the
        // generic lookup cast it to CustomRecyclerView.
        recyclerView = view.findViewById(R.id.layout_recycleview);
        return this;
    }

    @Override
    public DiscoverBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches getView() itself.
        return bind(inflater.inflate(R.layout.layout_recycleview_pull, null, false), null, 0);
    }
}
