package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;

/**
 * Binds fragment_game_category_pager: the tab strip (tab_widget) with its bottom line over the
 * pager of tab pages (layout_viewpager2) that ViewPager2TabFragment looks up.
 */
public final class CategoryPagerBinding extends FragmentBinding {
    public View rootLayout;
    public View tabLayout;
    public View tabLine;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public CategoryPagerBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        tabLayout = view.findViewById(R.id.fragment_game_category_pager_tab_layout);
        tabLine = view.findViewById(R.id.fragment_game_category_pager_tab_line);
        return this;
    }

    @Override
    public CategoryPagerBinding inflate(LayoutInflater inflater) {
        return (CategoryPagerBinding) inflate(inflater, R.layout.fragment_game_category_pager);
    }
}
