/*
 * List fragment that shows games for one category and order type, with ad rows added and removed
 * when the presenter calls back. The owner sets the order type, category and apps flag through the
 * setters. loadData and lazyLoad compare the fragment's order type with the presenter's to decide
 * whether to load again, and reLoadData clears the presenter's value so that comparison finds a
 * change. Rows of view type 11 are ads bound by AdHolder, and all other rows use
 * GameItemHorizontalHolder.
 */
package com.dalbera.android.fragment.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.ad.AdHolder;
import com.dalbera.android.adapter.game.GameItemHorizontalHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.kit.lib.presenter.gamehome.GameHomeNewPresenter;
import core.kit.lib.view.gamehome.GameHomeNewView;
import app.crypto.StringUtils;

import app.ui.databinding.RecyclerLayoutBinding;

public class GameHomeNewFragment extends RecycleNewFragment<GameHomeNewPresenter, GameInfoAndTagBean, RecyclerLayoutBinding>
        implements GameHomeNewView {

    /**
     * The requested order type; comparing it with the presenter's value is how a change is
     * detected.
     */
    public String mOrderType;
    public String mCategoryId;
    public boolean isApps;

    @Override
    public void loadData() {
        // The category is passed to the presenter on every call, even when no load follows.
        mIPresenterImp.setCategoryId(mCategoryId);
        // Loads only when the order type changed: presenter "hot" with fragment "hot" does
        // nothing, while fragment "new" updates the presenter and loads. After that the two match,
        // so calling again does not reload.
        if (!StringUtils.equals(mIPresenterImp.getOrderType(), mOrderType)) {
            mIPresenterImp.setOrderType(mOrderType);
            super.loadData();
        }
    }

    @Override
    public void reLoadData() {
        // Clearing the presenter's order type makes a non-empty mOrderType compare as changed on
        // the next loadData or lazyLoad.
        mIPresenterImp.setOrderType("");
        super.reLoadData();
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mCustomRecyclerView.setDividerHeight(0);
        mCustomRecyclerView.setBackgroundResource(R.color.color_common_white);
    }

    @Override
    public void adAndShowAd(GameInfoAndTagBean adBean, int position) {
        int oldSize = mBeans.size();
        // No ad is added to an empty list, so an ad never becomes the only row.
        if (oldSize == 0) {
            return;
        }
        // A position past the end appends instead: with 5 rows and position 8 the ad goes in at
        // index 5. When position equals the size, add(position) also appends.
        if (oldSize < position) {
            mBeans.add(adBean);
            mAdapter.notifyItemInserted(oldSize);
        } else {
            mBeans.add(position, adBean);
            mAdapter.notifyItemInserted(position);
        }
    }

    @Override
    public void adAndRemove(GameInfoAndTagBean oldAdBean) {
        // Removes every row equal to the old ad. After a removal, i-- makes the loop check the row
        // that shifted into index i; with matches at 2 and 3, index 2 is checked twice and both
        // are removed.
        for (int i = 0; i < mBeans.size(); i++) {
            GameInfoAndTagBean data = mBeans.get(i);
            if (data != null && data.equals(oldAdBean)) {
                mBeans.remove(i);
                mAdapter.notifyItemRemoved(i);
                i--;
            }
        }
    }

    @Override
    public String getName() {
        return "GameHomeNewFragment";
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int viewType) {
        // View type 11 marks an ad row, and getItemLayoutId must use the same test.
        if (11 == viewType) {
            return new AdHolder(view, mAdapter);
        } else {
            BaseNewHolder baseNewHolder = new GameItemHorizontalHolder(view, mAdapter);
            // Apps lists set no event info here; only game lists get the GAMES labels.
            if (!isApps) {
                baseNewHolder.setEventInfo("GAMES", "GAMES_download", "");
            }
            return baseNewHolder;
        }
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (11 == viewType) {
            return R.layout.fragment_home_recommend_ad;
        } else {
            return R.layout.layout_download_horizontal_item;
        }
    }

    @Override
    public void showNoData(CharSequence tip) {
        // When the presenter has cached data, the loading layout is hidden instead of showing the
        // empty state.
        if (mIPresenterImp.hasCachedData()) {
            hideLoadingLayout();
        } else {
            super.showNoData(tip);
        }
    }

    @Override
    public void lazyLoad() {
        // When the order type changed, mLazyLoad is cleared before super.lazyLoad runs, so the
        // base class does not treat this fragment as already loaded.
        if (!StringUtils.equals(mIPresenterImp.getOrderType(), mOrderType)) {
            mLazyLoad = false;
        }
        super.lazyLoad();
    }

    public void setOrderType(String orderType) {
        this.mOrderType = orderType;
    }

    public void setCategoryId(String mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public void setApps(boolean apps) {
        isApps = apps;
    }

}
