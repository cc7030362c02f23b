package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.fragment2.BaseFragment;

/**
 * ViewPager adapter over a fixed list of page fragments (ViewPagerTabFragment). Only the current
 * page is resumed; the others kept by the pager stay started.
 */
public class PagerAdapter2 extends FragmentPagerAdapter {

    public final List<BaseFragment> fragments = new ArrayList<>();

    public PagerAdapter2(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Replaces the pages and redraws the pager.
     */
    public void setFragments(List<? extends BaseFragment> pages) {
        fragments.clear();
        if (pages != null) {
            fragments.addAll(pages);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
