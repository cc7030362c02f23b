/*
 * Binds a nested horizontal list by keeping its root and the CustomRecyclerView inside it. Row
 * bindings in this package bind it in place over their home_item_list child.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.item.FragmentBinding;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import net.playmods.R;

/**
 * Binds layout_horizontal_list, the nested list of a row (id layout_recycleview, which
 * BaseListHolder looks up).
 */
public class ListLayoutBinding extends FragmentBinding {
    public View root;
    public CustomRecyclerView recyclerView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public ListLayoutBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // The list is found under the id layout_recycleview, so any layout bound here must use
        // that id for its list.
        recyclerView = view.findViewById(R.id.layout_recycleview);
        return this;
    }

    @Override
    public ListLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_horizontal_list, null, false), null, 0);
    }
}
