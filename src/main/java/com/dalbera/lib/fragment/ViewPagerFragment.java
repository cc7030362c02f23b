/*
 * Hosts child fragments in a ViewPager with an optional TabWidget, and uses mIPresenterImp for the
 * fragment list, the offscreen limit and the current position. initView calls addFragments first,
 * so the presenter's list is filled before FragmentAdapter receives it, then wires up the pager
 * and the tab labels. Selecting a page writes its position back to the presenter and notifies it;
 * loadData and scrollToTop read that same position.
 */
package com.dalbera.lib.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.playmods.R;
import com.dalbera.lib.adapter.FragmentAdapter;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.model.IViewPagerModel;
import com.dalbera.lib.widget.tabwidget.TabWidget;

import app.base.common.presenter.TabPagerPresenter;

/**
 * @des 带 ViewPager + TabWidget 的 Fragment
 * @des 子 Fragment 都为 Fragment 的 ViewPager
 * */
public abstract class ViewPagerFragment<Presenter extends TabPagerPresenter> extends MenuFragment<Presenter> implements IViewPagerModel {

    public TabWidget mTabWidget = null;

    /**
     * Resource id of a string array holding the tab labels; 0 means buildTabArray is used instead.
     */
    public int mTabArrays = 0;

    public ViewPager mViewPager;

    public FragmentAdapter mAdapter;

    public boolean mInit = false;

    /**
     * 添加 子Fragment 到 PresenterImp 中
     * */
    public abstract void addFragments();

    /**
     * @return viewpager 布局
     * */
    @Override
    public int getResLayoutId() {
        return R.layout.layout_viewpager;
    }

    /**
     * 设置 TabWidget 的字符串 可以重写
     * */
    public String[] buildTabArray() {
        return null;
    }

    /**
     * 设置 viewpager 开始初始值
     * */
    @Override
    public void initView(View contentView,LayoutInflater inflater) {
        super.initView(contentView, inflater);
        // Must run before the adapter is built, because setFragments reads the presenter's list
        // right after.
        addFragments();
        //初始化viewpager
        mAdapter = new FragmentAdapter(getChildFragmentManager());
        mAdapter.setFragments(mIPresenterImp.getFragmentList());

        mViewPager = (ViewPager) findViewById(R.id.layout_viewpager);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(mIPresenterImp.getOffscreenPageLimit());
        // With this fragment as listener, a page selection updates the presenter through
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(mIPresenterImp.getCurrentPosition());

        mTabWidget = (TabWidget) findViewById(R.id.tab_widget);
        if(mTabWidget != null) {
            mTabWidget.setOnTabWidgetAction(this);
            // Labels come from mTabArrays when it is positive, else from buildTabArray; a null
            // array leaves the labels unset.
            if (mTabArrays > 0) {
                mTabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(mTabArrays));
            } else {
                String[] strs = buildTabArray();
                if (strs != null) {
                    mTabWidget.setStringArray(strs);
                }
            }
        }
    }

    /**
     * 设置 viewpager 显示的位置
     * */
    @Override
    public void loadData() {
        super.loadData();
        // After the base load, the stored position is applied again to both the pager and the
        // presenter.
        setCurrentItem(mIPresenterImp.getCurrentPosition());
        setCurrentFragment(mIPresenterImp.getCurrentPosition());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIPresenterImp.setHidden(hidden);
    }

    /**
     * 设置 TabWidget 对应 ViewPager
     * */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTabWidget != null) {
            // The indicator follows the drag: position and offset give the page being scrolled and
            // the fraction, for example position 1 with offset 0.5 is halfway from page 1 to page
            // 2.
            mTabWidget.scrollIndicator(mViewPager.getCurrentItem(), position, positionOffset);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if(mViewPager != null) {
            mViewPager.setCurrentItem(item);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentFragment(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setCurrentFragment(int position){
        mIPresenterImp.getCurrentPosition();
        // The position is stored before notifyCurrentFragment is called, so the presenter already
        // holds the new value when it is notified.
        mIPresenterImp.setCurrentPosition(position);
        mIPresenterImp.notifyCurrentFragment();
    }

    public boolean scrollItemToTop(int position) {
        try {
            // Returns false only when position is the current page and that page was told to
            // scroll to top. Returns true otherwise, including when the lookup or the scroll
            // throws. For example, with current position 2, passing 2 scrolls page 2 and returns
            // false, and passing 1 does nothing and returns true.
            if(position == mIPresenterImp.getCurrentPosition()){
                mIPresenterImp.getCurrentFragment().scrollToTop();
                return false;
            }
        } catch (Exception ignore) {
        }
        return true;
    }

    @Override
    public void scrollToTop() {
        // The current position is passed, so the current page scrolls to top; the boolean result
        // is dropped.
        scrollItemToTop(mIPresenterImp.getCurrentPosition());
    }
}
