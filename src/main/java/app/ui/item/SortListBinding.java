/*
 * Keeps the tab's root and three views found under it: the sort row, its TabWidget, and the game
 * list. The list is found by a shared id rather than one named after this layout. getView returns
 * the root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;
import com.dalbera.lib.widget.tabwidget.TabWidget;

import net.playmods.R;

/**
 * Binds fragment_game_sort_list, one category tab: the row of sort choices (sortLayout holding the
 * sortSelector tabs) over the pull-to-refresh game list (layout_recycleview).
 */
public final class SortListBinding extends FragmentBinding {
    public View rootLayout;
    public View sortLayout;
    public TabWidget sortSelector;
    public CustomRecyclerView recyclerView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public SortListBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        sortLayout = view.findViewById(R.id.fragment_game_sort_list_sort_layout);
        sortSelector = view.findViewById(R.id.fragment_game_sort_list_sort_selector);
        // Because the id is generic, findViewById returns the first view with it in a depth-first
        // search below rootLayout.
        recyclerView = view.findViewById(R.id.layout_recycleview);
        return this;
    }

    @Override
    public SortListBinding inflate(LayoutInflater inflater) {
        return (SortListBinding) inflate(inflater, R.layout.fragment_game_sort_list);
    }
}
