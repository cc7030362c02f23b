package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import net.playmods.R;

/**
 * Binds layout_horizontal_10_no_bg, a row container with 10dp side padding and no background.
 * recyclerView is the row's list when the row holds one (id layout_recycleview), else null.
 */
public class HorizontalListBinder extends FragmentBinding {
    public View root;
    public CustomRecyclerView recyclerView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HorizontalListBinder bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        recyclerView = view.findViewById(R.id.layout_recycleview);
        return this;
    }

    /**
     * Binds a view that already holds the layout.
     */
    public HorizontalListBinder bindView(View view) {
        return bind(view, view, 0);
    }

    @Override
    public HorizontalListBinder inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_horizontal_10_no_bg, null, false), null, 0);
    }
}
