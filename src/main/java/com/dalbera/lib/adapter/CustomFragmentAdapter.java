package com.dalbera.lib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of page fragments (ViewPagerNewFragment). The pages are
 * made by the caller, so createFragment hands out the instances the presenter holds.
 */
public class CustomFragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> mFragments = new ArrayList<>();

    public CustomFragmentAdapter(@NonNull Fragment host) {
        super(host);
    }

    /**
     * Replaces the pages and redraws the pager.
     */
    public void setFragmentList(List<? extends Fragment> fragments) {
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
