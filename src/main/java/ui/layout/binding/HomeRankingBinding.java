/*
 * Holds the ranking screen's views. inflate uses the inherited helper with fragment_home_ranking.
 * bind takes the root as a LinearLayout and finds the horizontal scroll, the tab bar inside the
 * layout and the pager of ranking lists. getView returns the root.
 */
package ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.widget.tabwidget.TabWidget;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds fragment_home_ranking (HomeRankingGameNewPagerFragment): the scrollable row of ranking
 * tabs (scrollView, tabBar) over the pager of ranking lists (layout_viewpager).
 */
public class HomeRankingBinding extends FragmentBinding {
    public LinearLayout root;
    public HorizontalScrollView scrollView;
    public TabWidget tabBar;
    public ViewPager viewPager;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HomeRankingBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        this.root = (LinearLayout) view;
        // Explicit casts pass null through, so a missing id leaves its field null, while a view of
        // another class throws here.
        this.scrollView = (HorizontalScrollView) view.findViewById(R.id.fragment_home_ranking_scroll);
        this.tabBar = (TabWidget) view.findViewById(R.id.fragment_home_ranking_tab_bar);
        this.viewPager = (ViewPager) view.findViewById(R.id.layout_viewpager);
        return this;
    }

    @Override
    public HomeRankingBinding inflate(LayoutInflater inflater) {
        return (HomeRankingBinding) inflate(inflater, R.layout.fragment_home_ranking);
    }
}
