/*
 * Holds the mini game page's views: bind casts the top view to CoordinatorLayout and finds the
 * empty and content panels, the two lists and the tab scroller by id, putting each list into its
 * own ListLayout holder, while inflate uses the base layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import net.playmods.R;

/**
 * Binds fragment_mini_game_pager (MiniGamePagerFragment): the recently played row
 * (horizontalList in contentView, or emptyView when there is none), the top games list
 * (newGamesList in newGamesContainer), then the area tabs (tab_widget in tabScroll) over their
 * pager (layout_viewpager2).
 */
public class MiniGamePagerBinding extends FragmentBinding {

    /**
     * A list part of the page.
     */
    public static class ListLayout {
        public CustomRecyclerView recyclerView;
    }

    public CoordinatorLayout rootLayout;
    public View emptyView;
    public View contentView;
    /**
     * horizontalList and newGamesList are separate ListLayout instances made with the binding;
     * bind only sets their recyclerView, so a holder handed out earlier sees the new list after a
     * rebind.
     */
    public ListLayout horizontalList = new ListLayout();
    public LinearLayout newGamesContainer;
    public ListLayout newGamesList = new ListLayout();
    public HorizontalScrollView tabScroll;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MiniGamePagerBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The layout's top view must be a CoordinatorLayout, else this cast throws; emptyView and
        // contentView below stay plain Views and need no cast.
        this.rootLayout = (CoordinatorLayout) view;
        this.emptyView = view.findViewById(R.id.fragment_mini_game_pager_empty);
        this.contentView = view.findViewById(R.id.fragment_mini_game_pager_content);
        this.horizontalList.recyclerView = (CustomRecyclerView) view.findViewById(R.id.fragment_mini_game_pager_played_list);
        this.newGamesContainer = (LinearLayout) view.findViewById(R.id.fragment_mini_game_pager_top_games);
        this.newGamesList.recyclerView = (CustomRecyclerView) view.findViewById(R.id.fragment_mini_game_pager_top_list);
        this.tabScroll = (HorizontalScrollView) view.findViewById(R.id.fragment_mini_game_pager_tab_scroll);
        return this;
    }

    @Override
    public MiniGamePagerBinding inflate(LayoutInflater inflater) {
        return (MiniGamePagerBinding) inflate(inflater, R.layout.fragment_mini_game_pager);
    }
}
