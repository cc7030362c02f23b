/*
 * Full-screen picture pager. onCreate fills the adapter with the presenter's items and game-detail
 * flag, initView attaches it to a black ViewPager, and loadData jumps to the presenter's current
 * index. Pausing finishes the hosting activity, and the page-change callbacks do nothing.
 */
package com.dalbera.android.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.android.adapter.pager.PictureViewPagerAdapter;
import com.dalbera.android.model.settings.PictureViewModel;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import app.shared.main.presenter.settings.PictureViewPresenter;

import ui.databinding.layout.PictureViewBinding;

public class PictureViewFragment extends TitleNewFragment<PictureViewPresenter, PictureViewBinding> implements PictureViewModel {

    /**
     * Created with the fragment, so onCreate can fill it before any view exists.
     */
    public PictureViewPagerAdapter mAdapter = new PictureViewPagerAdapter();

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mViewBinding.viewPager.setBackgroundResource(R.color.color_black);
        mViewBinding.viewPager.setAdapter(mAdapter);
        // Keeps as many off-screen pages as the adapter holds at this moment, so every loaded
        // picture stays built; pages added later would not raise the limit.
        mViewBinding.viewPager.setOffscreenPageLimit(mAdapter.getCount());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The starting page comes from the presenter and is applied only after the base class has
        // loaded its data.
        mViewBinding.viewPager.setCurrentItem(mIPresenterImp.getCurrentIndex());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter.setContext(mContext);
        mAdapter.setItemBeanList(mIPresenterImp.getItemBeanList());
        mAdapter.setIsGameDetail(mIPresenterImp.isGameDetail());
    }


    @Override
    public String getName() {
        return "PictureViewFragment";
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as switching away from the app, closes the viewer's activity.
        mContext.finish();
    }

    @Override
    public void setCurrentItem(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
