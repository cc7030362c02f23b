/*
 * Drives a home-screen banner carousel and a row of shortcut buttons. Callers push image ads
 * through setImageAdList and button ads through setBtnInfo, and loadData then sizes the pager,
 * indicator and looper from those lists, adding one local placeholder banner when there are no
 * image ads. With two or more image ads the adapter reports Integer.MAX_VALUE items, and getItem
 * and showBg wrap positions by modulo, so the pager scrolls without end. Each page change repaints
 * a blurred backdrop, and show and hide start and stop the auto-loop held in mAdLooperHelper.
 */
package com.dalbera.android.fragment.main.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.home.HomeAdCoverItemHolder;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.model.home.HomeHeaderModel;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fragment.ViewPager2Fragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ext.shared.app.helper.ad.AdLooperHelper;
import app.drawable.target.CallbackImageTarget;
import ext.shared.app.presenter.home.HomeHeaderPresenter;
import common.base.core.listener.OnItemClickListener;
import app.image.blur.BlurTransformation;
import app.crypto.ImageLoader;
import app.crypto.BlurUtils;

import gen.binding.views.AdButtonHolder;
import gen.binding.views.HomeHeaderBinding;

import java.util.List;

/**
 * 首页的轮播图Fragment
 */
public class HomeHeaderFragment extends ViewPager2Fragment<HomeHeaderPresenter, AdBean, HomeHeaderBinding> implements HomeHeaderModel {

    /**
     * Real number of image ads, set only by loadData; getItem, getItemCount and showBg all wrap or
     * bound by it, and while it is 0 they return null, 0 or nothing.
     */
    public int mImageAdSize;
    /**
     * Stays null until setBtnInfo is called; loadData treats null the same as an empty list and
     * hides the button row.
     */
    public List<AdBean> mBtnAdList;

    public AdLooperHelper mAdLooperHelper = new AdLooperHelper();

    @Override
    public boolean isNeedReload() {
        return true;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Positions 0 to 3 first call their own statistics hook, then the ad at that position is
        // opened; any exception, such as a position beyond mBtnAdList, is caught and printed so a
        // tap never propagates an error.
        mViewBinding.btnLayout.setOnItemClickListener(true, new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer bean) {
                try {
                    if (position == 0) {
                        clickBtn0();
                    } else if (position == 1) {
                        clickBtn1();
                    } else if (position == 2) {
                        clickBtn2();
                    } else if (position == 3) {
                        clickBtn3();
                    }
                    AdBean.checkAndGoto(mContext, mBtnAdList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // With no image ads a placeholder bean carrying only iconRes is added, so the pager still
        // has one page; the indicator is hidden but still gets a count of 1.
        if (mBeanList.isEmpty()) {
            AdBean def = new AdBean();
            def.iconRes = R.drawable.icon_home_ad_def;
            mBeanList.add(def);
            mImageAdSize = 1;
            showBg(0);
            mViewBinding.indicator.setVisibility(View.INVISIBLE);
        } else {
            mImageAdSize = mBeanList.size();
            mViewBinding.indicator.setVisibility(View.VISIBLE);
        }
        mViewBinding.indicator.setCount(mImageAdSize);
        mAdapter.notifyDataSetChanged();
        // The offscreen limit equals the real ad count, so every distinct page stays built while
        // the pager loops.
        mViewBinding.pagerLayout.viewPager.setOffscreenPageLimit(mImageAdSize);
        mAdLooperHelper.bind(mViewBinding.pagerContainer, mViewBinding.pagerLayout.viewPager, mImageAdSize);

        int count = mBtnAdList != null ? mBtnAdList.size() : 0;
        if (count == 0) {
            mViewBinding.btnLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.btnLayout.setVisibility(View.VISIBLE);
            int total = mViewBinding.btnLayout.getChildCount();
            // Only min(children, ads) buttons are filled; for example, 4 child views and 3 ads
            // fill children 0 to 2, and the loop below hides child 3 as INVISIBLE so the row keeps
            // its spacing.
            int size = Math.min(total, count);
            for (int index = 0; index < size; index++) {
                AdBean bean = mBtnAdList.get(index);
                View btnView = mViewBinding.btnLayout.getChildAt(index);
                btnView.setVisibility(View.VISIBLE);
                AdButtonHolder holder = new AdButtonHolder();
                holder.bind(btnView);
                new ImageLoader.Builder().setContext(mContext).setUrl(bean.icon).setPlaceholder(R.drawable.icon_btn_default).setImageView(holder.iconView).build();
                holder.nameView.setText(bean.name);
            }
            for (int index = size; index < total; index++) {
                mViewBinding.btnLayout.getChildAt(index).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public AdBean getItem(int position) {
        if (mImageAdSize <= 0) {
            return null;
        }
        // The virtual pager position is mapped to a real ad; for example, with 3 ads, position 7
        // gives 7 % 3 = 1.
        return super.getItem(position % mImageAdSize);
    }

    @Override
    public void onPageSelected(int position) {
        showBg(position);
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    @Override
    public BaseNewHolder getBaseNewHolder(View itemView, int viewType) {
        return new HomeAdCoverItemHolder(itemView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_home_header_ad_item;
    }

    @Override
    public int getItemCount() {
        // With 0 or 1 ads the exact count is returned, so a lone page cannot be swiped; with 2 or
        // more the huge count gives endless scrolling.
        return mImageAdSize >= 2 ? Integer.MAX_VALUE : mImageAdSize;
    }

    @Override
    public String getName() {
        return "HomeHeaderFragment";
    }

    /**
     * Stops the auto-loop while the header is not visible; show restarts it.
     */
    @Override
    public void hide() {
        mAdLooperHelper.stopLoop();
    }

    @Override
    public void setImageAdList(List<AdBean> list) {
        // Replaces the contents of the shared list in place; the pager only reflects it after
        // loadData runs.
        mBeanList.clear();
        mBeanList.addAll(list);
    }

    @Override
    public void setBtnInfo(List<AdBean> list) {
        mBtnAdList = list;
    }

    @Override
    public void show() {
        mAdLooperHelper.startLoop();
    }

    private void showBg(int position) {
        try {
            if (mImageAdSize <= 0) {
                return;
            }
            // Wraps the virtual position exactly as getItem does, so the indicator and backdrop
            // match the visible ad.
            position = position % mImageAdSize;
            mViewBinding.indicator.setSelection(position);
            AdBean bean = mBeanList.get(position);
            // The placeholder bean from loadData has iconRes set, so its backdrop is blurred
            // locally from the bundled drawable, using the same 0.1f and 30 arguments as the
            // remote path.
            if (bean.iconRes > 0) {
                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_home_ad_def);
                mViewBinding.bgView.setBackgroundDrawable(new BitmapDrawable(BlurUtils.blur(drawable.getBitmap(), 0.1f, 30)));
            } else {
                String cover = bean.cover;
                // The cover is kept in a local variable so the asynchronous callback can compare
                // it with the URL it receives.
                new ImageLoader.Builder().setContext(mContext).setUrl(bean.cover).setTransformation(new BlurTransformation(cover, 0.1f, 30, 0)).setCallback(new CallbackImageTarget() {
                    @Override
                    public void onContentReady(int code, String imageUrl, Drawable result) {
                        // ignore results for a cover that is no longer the current one
                        if (cover.equals(imageUrl)) {
                            mViewBinding.bgView.setBackgroundDrawable(result);
                        }
                    }
                }.setText(cover)).build();
            }
        } catch (Throwable e){

        }
    }

    /**
     * The bodies are empty; the four methods differ only in their annotation's eventValue, and
     * initView calls them by button position.
     */
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68071")
    public static void clickBtn0() {
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68072")
    public static void clickBtn1() {
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68073")
    public static void clickBtn2() {
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68074")
    public static void clickBtn3() {
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u6d77\u62a5")
    @Override
    public void onItemClick(View view, int position, AdBean bean) {
        // Null beans and the placeholder, marked by iconRes, are ignored, because only real ads
        // lead anywhere.
        if (bean == null) {
            return;
        }
        if (bean.iconRes > 0) {
            return;
        }
        AdBean.checkAndGoto(mContext, bean);
    }
}
