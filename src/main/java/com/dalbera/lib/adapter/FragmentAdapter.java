/*
 * Supplies a ViewPager with fragments from a list that must be set through setFragments before the
 * pager asks for a count or an item. Page positions and item ids are recomputed on every data
 * change, so swapping the list and notifying the pager rebuilds its pages.
 */
package com.dalbera.lib.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Fragment数组适配器
 *
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * Fragment集合
     */
    public List<? extends Fragment> mFragments;

    /**
     * 构造函数
     *
     * @param fm FragmentManager管理器
     */
    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that every page has moved, so each notifyDataSetChanged
        // call makes it destroy and re-request all items.
        return PagerAdapter.POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds a cached fragment's tag from this id, so a different
        // fragment object at the same position gets a new id and is not mistaken for the old one.
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * 设置Fragment
     *
     * @param fragments Fragment
     */
    public void setFragments(List<? extends Fragment> fragments) {
        mFragments = fragments;
    }
}
