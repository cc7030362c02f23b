package generated.view.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_viewpager_has_title, a pager under a scrolling tab strip (tab_widget) and its
 * divider. It holds both pager kinds, each hidden: the old ViewPager (layout_viewpager) of
 * ViewPagerFragment pages and the ViewPager2 (layout_viewpager2) of ViewPagerNewFragment pages;
 * each page base shows its own.
 */
public class GameSearchResultPagerBinding extends LayoutBinding {

    public View tabLayout;
    public HorizontalScrollView tabScrollView;
    public View tabDivider;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_has_title;
    }

    @Override
    public void onBind(View root) {
        tabLayout = root.findViewById(R.id.fragment_viewpager_tab_layout);
        tabScrollView = root.findViewById(R.id.fragment_viewpager_tab_scroll);
        tabDivider = root.findViewById(R.id.fragment_viewpager_tab_divider);
    }
}
