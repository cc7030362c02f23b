/*
 * Binds the pull-to-refresh list page: bind keeps the top view and finds the recycler under it by
 * id. inflate uses the base chain with no parent, so the layout comes back unattached and bind
 * gets it with a null root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import net.playmods.R;

/**
 * Binds layout_recycleview_pull, the plain list page with pull-to-refresh (topic, mini game and
 * message lists).
 */
public final class FragmentTopicListBinding extends FragmentBinding {
    public View rootLayout;
    public CustomRecyclerView recyclerView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public FragmentTopicListBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        // findViewById yields null for a missing id, so recyclerView can end up null without any
        // error here.
        recyclerView = view.findViewById(R.id.layout_recycleview);
        return this;
    }

    @Override
    public FragmentTopicListBinding inflate(LayoutInflater inflater) {
        return (FragmentTopicListBinding) inflate(inflater, R.layout.layout_recycleview_pull);
    }
}
