package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.playmods.R;

import app.tab.MainHeaderView;
import app.tab.MainTabView;

/**
 * Binds fragment_main: the header (search entry), the tab container (layout_frame) and the bottom
 * tab bar, under a vertical LinearLayout.
 */
public class MainFragmentBinding extends FragmentBinding {

    /**
     * The header part, as the main screen reads it (headerLayout.headerView).
     */
    public static class HeaderLayout {
        public MainHeaderView headerView;
    }

    /**
     * The bottom part, as the main screen reads it (bottomLayout.tabView).
     */
    public static class BottomLayout {
        public MainTabView tabView;
    }

    public LinearLayout rootLayout;
    public FrameLayout layoutFrame;
    public HeaderLayout headerLayout = new HeaderLayout();
    public BottomLayout bottomLayout = new BottomLayout();

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MainFragmentBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        headerLayout.headerView = rootLayout.findViewById(R.id.fragment_main_header);
        layoutFrame = rootLayout.findViewById(R.id.layout_frame);
        bottomLayout.tabView = rootLayout.findViewById(R.id.fragment_main_tab_view);
        return this;
    }

    @Override
    public MainFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_main, null, false), null, 0);
    }
}
