/*
 * Shows a list of items as ViewPager2 pages, with mBeanList as the data. initView builds an
 * anonymous BaseNewAdapter whose holder, item, count and layout lookups all call back into this
 * fragment. Subclasses supply getBaseNewHolder and getItemLayoutId and fill mBeanList. Page events
 * from the pager are forwarded to the onPage methods, which do nothing by default.
 */
package com.dalbera.lib.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import net.playmods.R;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.model.IViewPager2Model;
import com.dalbera.lib.widget.recycler.BaseNewAdapter;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.bean.AdItem;
import app.paging.PagerPresenter;

import ui.view.binding.LayoutBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPager2Fragment<Presenter extends PagerPresenter, T extends AdItem, VB extends LayoutBinding> extends TitleNewFragment<Presenter, VB> implements IViewPager2Model<T> {

    public ViewPager2 mViewPager = null;

    public BaseNewAdapter<T> mAdapter;

    /**
     * The adapter's getItem and getItemCount read this list directly through the fragment.
     */
    public List<T> mBeanList = new ArrayList<>();

    public T getItem(int viewType) {
        // The argument is an index into mBeanList; out-of-range values make List.get throw.
        return mBeanList.get(viewType);
    }

    public int getItemCount() {
        return mBeanList.size();
    }

    @Override
    public void onItemClick(View view, int position, T item) {

    }

    /**
     * 绑定 适配器的Item 对应的 Holder
     * */
    public abstract BaseNewHolder getBaseNewHolder(View convertView, int viewType);

    /**
     * 获取 适配器的Item 的布局文件ID
     * */
    public abstract int getItemLayoutId(Context context, int viewType);

    /**
     * 页面滚动变化
     * */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
    }

    /**
     * 页面滑动选择
     * */
    @Override
    public void onPageSelected(int position){
    }

    /**
     * 页面手势状态变化
     * */
    @Override
    public void onPageScrollStateChanged(int state){
    }

    /**
     * @return ViewPager2 实例
     * */
    public ViewPager2 getViewPager2(){
        // The layout must contain R.id.layout_viewpager2; initView calls this and keeps the result
        // in mViewPager.
        return (ViewPager2) findViewById(R.id.layout_viewpager2);
    }

    @Override
    public void initView(View contentView, LayoutInflater inflater) {
        super.initView(contentView, inflater);
        // Subclasses customise pages by overriding methods on this fragment, without subclassing
        // the adapter.
        mAdapter = new BaseNewAdapter<T>() {
            @Override
            public BaseNewHolder getBaseNewHolder(View convertView, int viewType) {
                return ViewPager2Fragment.this.getBaseNewHolder(convertView, viewType);
            }

            @Override
            public T getItem(int position) {
                return ViewPager2Fragment.this.getItem(position);
            }

            @Override
            public int getItemCount() {
                return ViewPager2Fragment.this.getItemCount();
            }

            @Override
            public int getItemLayoutId(Context context, int viewType) {
                return ViewPager2Fragment.this.getItemLayoutId(context, viewType);
            }
        };
        // Item clicks arrive in onItemClick, which is empty by default; the fragment's context and
        // mHandler are handed to the adapter.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setContext(mContext);
        mAdapter.setHandler(mHandler);
        mViewPager = getViewPager2();
        //设置滑动方向
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //设置滑动监听
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ViewPager2Fragment.this.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ViewPager2Fragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ViewPager2Fragment.this.onPageScrollStateChanged(state);
            }
        });

        //设置适配器
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void setCurrentItem(int postion){
        // Exceptions, such as a null mViewPager before initView has run, are printed and not
        // rethrown.
        try {
            mViewPager.setCurrentItem(postion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
