/*
 * Hosts child fragments in a ViewPager2 with an optional TabWidget, and uses mIPresenterImp for
 * the fragment list, the offscreen limit and the current position. initView calls addFragments,
 * builds a ViewPager2Adapter from the filled list, registers a callback that forwards page events
 * to this fragment, sets the tab labels and then jumps to the stored position. Selecting a page
 * writes its position back to the presenter, which loadData and scrollToTop read later.
 */
package com.dalbera.lib.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import net.playmods.R;
import app.adapter.ViewPager2Adapter;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.model.IViewPagerModel;
import com.dalbera.lib.widget.tabwidget.TabWidget;

import app.base.common.presenter.TabPagerPresenter;

import ui.view.binding.LayoutBinding;

public abstract class ViewPagerNewFragment<Presenter extends TabPagerPresenter, VB extends LayoutBinding> extends MenuNewFragment<Presenter, VB> implements IViewPagerModel {

    public TabWidget mTabWidget = null;

    /**
     * Resource id of a string array holding the tab labels; 0 means buildTabArray is used instead.
     */
    public int mTabArrays = 0;

    public ViewPager2 mViewPager;

    public ViewPager2Adapter mAdapter;

    public boolean mInit = false;

    /**
     * 添加 子Fragment 到 PresenterImp 中
     * */
    public abstract void addFragments();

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
        mAdapter = new ViewPager2Adapter(this);
        mAdapter.setFragments(mIPresenterImp.getFragmentList());

        mViewPager = (ViewPager2) findViewById(R.id.layout_viewpager2);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(mAdapter);
        int limit = mIPresenterImp.getOffscreenPageLimit();
        // ViewPager2 rejects limits below 1 other than its default value of -1, so only positive
        // limits are applied, and 0 or less keeps the pager's default.
        if (limit > 0) {
            mViewPager.setOffscreenPageLimit(limit);
        }
        // ViewPager2 reports page events through this callback, which forwards each one to this
        // fragment's overridable methods.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                ViewPagerNewFragment.this.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ViewPagerNewFragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ViewPagerNewFragment.this.onPageScrollStateChanged(state);
            }
        });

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

        // This runs after the callback is registered, so a page change caused here also reaches
        // onPageSelected and the presenter.
        mViewPager.setCurrentItem(mIPresenterImp.getCurrentPosition());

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
            // throws. For example, with current position 0, passing 0 returns false and passing 3
            // returns true without scrolling.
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
