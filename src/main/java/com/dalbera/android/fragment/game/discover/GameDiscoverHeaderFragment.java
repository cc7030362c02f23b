/*
 * Builds the discover header: an endlessly looping pager of image ads with a page indicator, and a
 * fixed row of button ads. setImageAdList and setBtnInfo only store data; loadData reads both,
 * sets which parts are visible, sets up the looper and fills the button views. Looping works by
 * reporting Integer.MAX_VALUE items once there are two or more images, wrapping positions in
 * getItem and starting the pager deep in that range. show and hide start and stop the auto-scroll,
 * and clicks on posters or buttons record an event and open the ad through AdBean.checkAndGoto.
 */
package com.dalbera.android.fragment.game.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.discover.GameDiscoverAdItemHolder;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.model.game.discover.GameDiscoverHeaderModel;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fragment.ViewPager2Fragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.module.main.presenter.game.discover.GameDiscoverHeaderPresenter;
import app.module.main.helper.ad.AdLooperHelper;
import common.base.core.listener.OnItemClickListener;
import app.crypto.ImageLoader;

import generated.view.binding.ButtonHolder;
import generated.view.binding.GameDiscoverHeaderBinding;

import java.util.List;

public class GameDiscoverHeaderFragment extends ViewPager2Fragment<GameDiscoverHeaderPresenter, AdBean, GameDiscoverHeaderBinding> implements GameDiscoverHeaderModel {
    /**
     * Set up in loadData, started by show and stopped by hide.
     */
    public AdLooperHelper mAdLooperHelper = new AdLooperHelper();
    /**
     * Null until setBtnInfo runs; loadData counts null as zero buttons.
     */
    public List<AdBean> mBtnAdList;
    /**
     * Set from the image list in loadData and read by getItemCount and getItem.
     */
    public int mImageAdSize;

    public GameDiscoverHeaderFragment() {
    }

    public BaseNewHolder getBaseNewHolder(View itemView, int itemType) {
        return new GameDiscoverAdItemHolder(itemView, this.mAdapter);
    }

    public int getItemCount() {
        // With two or more images the pager gets an effectively endless count and getItem maps
        // each position back; with zero or one image the real count is used, so a single image
        // never loops.
        return this.mImageAdSize >= 2 ? 2147483647 : this.mImageAdSize;
    }

    public String getName() {
        return "GameDiscoverHeaderFragment";
    }

    public int getTitleLayoutRes() {
        return 0;
    }

    public boolean isNeedReload() {
        return true;
    }

    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_game_discover_header_ad_item;
    }

    public void hide() {
        this.mAdLooperHelper.stopLoop();
    }

    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        ((GameDiscoverHeaderBinding)this.mViewBinding).btnLayout.setOnChildClickListener(true, new OnItemClickListener<Integer>() {
            public void onItemClick(View view, int position, Integer integer) {
                try {
                    // Position picks the statistics event; a position above 3 records none but
                    // still opens the ad.
                    if (position == 0) {
                        // The clickBtn methods have empty bodies. Calling them matters only for
                        // their @StatisticMethod event.
                        GameDiscoverHeaderFragment.clickBtn0();
                    } else if (position == 1) {
                        GameDiscoverHeaderFragment.clickBtn1();
                    } else if (position == 2) {
                        GameDiscoverHeaderFragment.clickBtn2();
                    } else if (position == 3) {
                        GameDiscoverHeaderFragment.clickBtn3();
                    }

                    // A null button list or a position past its end throws here; the catch only
                    // prints the trace, so that click does nothing.
                    AdBean.checkAndGoto(GameDiscoverHeaderFragment.this.mContext, (AdBean)GameDiscoverHeaderFragment.this.mBtnAdList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @StatisticMethod(
            eventId = "Discover",
            eventKey = "Discover",
            eventValue = "发现_图标1"
    )
    public static void clickBtn0() {
    }

    @StatisticMethod(
            eventId = "Discover",
            eventKey = "Discover",
            eventValue = "发现_图标2"
    )
    public static void clickBtn1() {
    }

    @StatisticMethod(
            eventId = "Discover",
            eventKey = "Discover",
            eventValue = "发现_图标3"
    )
    public static void clickBtn2() {
    }

    @StatisticMethod(
            eventId = "Discover",
            eventKey = "Discover",
            eventValue = "发现_图标4"
    )
    public static void clickBtn3() {
    }

    public void loadData() {
        int btnCount = this.mBtnAdList != null ? this.mBtnAdList.size() : 0;
        this.mImageAdSize = this.mBeanList.size();
        boolean noBtn = btnCount == 0;
        boolean noImage = this.mImageAdSize == 0;
        // With neither images nor buttons the whole header content is hidden.
        if (noBtn && noImage) {
            ((GameDiscoverHeaderBinding)this.mViewBinding).contentLayout.setVisibility(View.GONE);
        } else {
            ((GameDiscoverHeaderBinding)this.mViewBinding).contentLayout.setVisibility(View.VISIBLE);
            // Without images only the carousel is hidden; buttons can still show below.
            if (this.mImageAdSize == 0) {
                ((GameDiscoverHeaderBinding)this.mViewBinding).adLayout.setVisibility(View.GONE);
            } else {
                ((GameDiscoverHeaderBinding)this.mViewBinding).indicator.setCount(this.mImageAdSize);
                this.mAdLooperHelper.setup(((GameDiscoverHeaderBinding)this.mViewBinding).adLayout, ((GameDiscoverHeaderBinding)this.mViewBinding).pagerLayout.viewPager, this.mImageAdSize);
                this.mAdapter.notifyDataSetChanged();
                ((GameDiscoverHeaderBinding)this.mViewBinding).pagerLayout.viewPager.setOffscreenPageLimit(this.mImageAdSize);
                // After one second, jump to mImageAdSize * 10000; with 3 images that is page
                // 30000, which getItem maps to 30000 % 3 = 0, the first image, leaving many pages
                // to swipe in both directions.
                this.postDelayed(new Runnable() {
                    public void run() {
                        ((GameDiscoverHeaderBinding)GameDiscoverHeaderFragment.this.mViewBinding).pagerLayout.viewPager.setCurrentItem(GameDiscoverHeaderFragment.this.mImageAdSize * 10000);
                    }
                }, 1000L);
            }

            if (btnCount == 0) {
                ((GameDiscoverHeaderBinding)this.mViewBinding).btnLayout.setVisibility(View.GONE);
            } else {
                ((GameDiscoverHeaderBinding)this.mViewBinding).btnLayout.setVisibility(View.VISIBLE);
                int childCount = ((GameDiscoverHeaderBinding)this.mViewBinding).btnLayout.getChildCount();
                // Fills only as many slots as there are both child views and buttons; with 4
                // children and 2 buttons, children 0 and 1 are filled.
                int showChildCount = Math.min(childCount, btnCount);

                int i;
                for(i = 0; i < showChildCount; ++i) {
                    AdBean adBean = this.mBtnAdList.get(i);
                    View child = ((GameDiscoverHeaderBinding)this.mViewBinding).btnLayout.getChildAt(i);
                    child.setVisibility(View.VISIBLE);
                    ButtonHolder holder = new ButtonHolder();
                    holder.bind(child);
                    (new ImageLoader.Builder()).setContext(this.mContext).setUrl(adBean.icon).setPlaceholder(R.drawable.icon_btn_default).setImageView(holder.iconView).build();
                    holder.nameView.setText(adBean.name);
                }

                // Unused slots are made INVISIBLE rather than GONE, so they keep their space in
                // the row; in the example, children 2 and 3.
                for(i = showChildCount; i < childCount; ++i) {
                    ((GameDiscoverHeaderBinding)this.mViewBinding).btnLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * In looping mode the raw pager position, far above the image count, is passed straight to the
     * indicator.
     */
    public void onPageSelected(int position) {
        ((GameDiscoverHeaderBinding)this.mViewBinding).indicator.setSelection(position);
    }

    public void setBtnInfo(List<AdBean> adList) {
        this.mBtnAdList = adList;
    }

    /**
     * mImageAdSize is not updated here; it changes only when loadData runs.
     */
    public void setImageAdList(List<AdBean> adList) {
        this.mBeanList.clear();
        this.mBeanList.addAll(adList);
    }

    public void show() {
        this.mAdLooperHelper.startLoop();
    }

    public AdBean getItem(int position) {
        // Guards the modulo below against zero; note it writes the field, so mImageAdSize stays 1
        // until loadData recomputes it.
        if (this.mImageAdSize <= 0) {
            this.mImageAdSize = 1;
        }

        // Wraps the pager position onto the real list; with 3 images, position 30001 gives item 1.
        return super.getItem(position % this.mImageAdSize);
    }

    /**
     * The annotation records the poster event; the body then opens the clicked ad.
     */
    @StatisticMethod(
            eventId = "Discover",
            eventKey = "Discover",
            eventValue = "发现_海报"
    )
    public void onItemClick(View view, int position, AdBean adBean) {
        AdBean.checkAndGoto(this.mContext, adBean);
    }
}
