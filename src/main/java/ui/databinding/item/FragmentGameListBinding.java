/*
 * Holds a game list page's views. bind takes the inflated root as the pull-to-refresh layout and
 * finds the list inside it, and getView returns that refresh layout.
 */
package ui.databinding.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;
import com.dalbera.lib.widget.recycler.CustomSwipeRefreshLayout;

import app.ui.item.FragmentBinding;

/**
 * Binds layout_recycleview_pull for a game list page: the pull-to-refresh layout
 * (layout_recycleview_pull) around the list (layout_recycleview).
 */
public class FragmentGameListBinding extends FragmentBinding {
    public CustomSwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;

    @Override
    public View getView() {
        return refreshLayout;
    }

    @Override
    public FragmentGameListBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The root itself must be the CustomSwipeRefreshLayout. The list is found inside it, so
        // getView returns the refresh layout, not the list.
        this.refreshLayout = (CustomSwipeRefreshLayout) view;
        // If the layout lacks this id, findViewById returns null and the cast lets that null
        // through, leaving recyclerView null.
        this.recyclerView = (CustomRecyclerView) view.findViewById(R.id.layout_recycleview);
        return this;
    }

    @Override
    public FragmentGameListBinding inflate(LayoutInflater inflater) {
        return (FragmentGameListBinding) inflate(inflater, R.layout.layout_recycleview_pull);
    }
}
