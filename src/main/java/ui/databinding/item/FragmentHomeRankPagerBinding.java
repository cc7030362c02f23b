/*
 * Holds the ranking pager's views. inflate uses the inherited helper with
 * fragment_home_rank_pager. bind takes the root as a LinearLayout and finds the filter bar, both
 * tab labels, the filter toggle and the frame that hosts the shown section. getView returns the
 * root.
 */
package ui.databinding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds fragment_home_rank_pager: the bar with the two tab labels (tabFirst, tabSecond) and the
 * country filter toggle (filterText), then the frame (layout_frame) where the shown section goes.
 */
public class FragmentHomeRankPagerBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public LinearLayout filterBar;
    public TextView tabFirst;
    public TextView tabSecond;
    public TextView filterText;
    public FrameLayout frameLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public FragmentHomeRankPagerBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        this.rootLayout = (LinearLayout) view;
        // Each explicit cast accepts null. A missing id therefore shows up later as a null field
        // rather than failing here, while a view of the wrong class fails here at once.
        this.filterBar = (LinearLayout) view.findViewById(R.id.fragment_home_rank_pager_filter_bar);
        this.tabFirst = (TextView) view.findViewById(R.id.fragment_home_rank_pager_tab_first);
        this.tabSecond = (TextView) view.findViewById(R.id.fragment_home_rank_pager_tab_second);
        this.filterText = (TextView) view.findViewById(R.id.fragment_home_rank_pager_filter_text);
        this.frameLayout = (FrameLayout) view.findViewById(R.id.layout_frame);
        return this;
    }

    @Override
    public FragmentHomeRankPagerBinding inflate(LayoutInflater inflater) {
        return (FragmentHomeRankPagerBinding) inflate(inflater, R.layout.fragment_home_rank_pager);
    }
}
