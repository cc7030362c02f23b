/*
 * Shows game search results for one filter tab as a list, with a recommendation card and a row of
 * sort-type tabs above it. searchNow stores the keyword in the presenter, hides the card and runs
 * the base list load. The presenter then calls back: setGameSortTypeBeanList builds the sort tabs,
 * and showRecommend brings the card back. A sort-tab click empties the list, sets the new sort
 * type and reloads with the same keyword. The card holder is created in initView, so the calls
 * that touch it do nothing before then.
 */
package com.dalbera.android.fragment.game.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.playmods.R;
import com.dalbera.android.adapter.ad.AdHolder;
import com.dalbera.android.adapter.game.search.GameSearchRecommendItemHolder;
import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.fragment.game.GameListFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.app.client.model.game.search.GameSearchResultModel;
import core.app.client.presenter.game.search.GameSearchResultPresenter;
import ui.badge.RoundedColorDrawable;
import app.callback.PositionedActionListener;

import generated.view.binding.GameSearchResultBinding;
import generated.view.binding.GameSearchTabItemBinding;

import java.util.List;

/**
 * Description:搜索结果  搜索结果页面
 */
public class GameSearchResultFragment extends GameListFragment<GameSearchResultPresenter, GameSearchResultBinding> implements GameSearchResultModel {

    @Override
    public String getName() {
        return "GameSearchResultFragment";
    }

    /**
     * View type 11 gets an AdHolder bound to this fragment's adapter; all other types fall through
     * to the base list holders.
     */
    @Override
    public BaseNewHolder getItemBaseHolder(final View view, final int type) {
        // 11: ad item
        if (11 == type) {
            return new AdHolder(view, mAdapter);
        }
        return super.getItemBaseHolder(view, type);
    }

    @Override
    public int getItemLayoutId(final Context context, final int type) {

        // Must use the same type code as getItemBaseHolder, so that ad items inflate the ad layout
        // their AdHolder expects.
        if (11 == type) {
            return R.layout.fragment_home_recommend_ad;
        }
        return super.getItemLayoutId(context, type);
    }

    @Override
    public void hideRecommend() {
        // The holder is created in initView; before that this call does nothing.
        if (mGameSearchRecommendItemHolder != null) {
            mGameSearchRecommendItemHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(final View view, final LayoutInflater inflater) {
        super.initView(view, inflater);
        // The holder wraps the recommend layout already inside this fragment's binding rather than
        // a recycled row, so it gets no adapter and is filled once at position 0 with the
        // presenter's recommend bean.
        mGameSearchRecommendItemHolder = new GameSearchRecommendItemHolder(mViewBinding.recommendLayout.root, null);
        mGameSearchRecommendItemHolder.setEntityData(mIPresenterImp.getRecommendBean(), 0);
    }

    @Override
    public void loadData() {
        // Passes force=true so a reload with an unchanged keyword is not skipped; an empty keyword
        // still loads nothing.
        searchNow(mIPresenterImp.getKeyWord(), true);
    }

    /**
     * Clears the keyword, scrolls to the top and selects the first sort tab, but starts no load;
     * each step is guarded in case the view or presenter is not ready.
     */
    public void resetSearch() {
        if (mIPresenterImp != null) {
            mIPresenterImp.setKeyWord("");
        }
        if (mLayoutManager != null) {
            ((LinearLayoutManager) mLayoutManager).scrollToPosition(0);
        }
        if (mViewBinding != null) {
            if (mViewBinding.sortTypeTabWidget != null) {
                mViewBinding.sortTypeTabWidget.setSelectView(0);
            }
        }
    }

    /**
     * Returns without loading for a null or empty keyword. When force is false, a keyword equal to
     * the stored one is also skipped: searching "abc" twice reloads only the first time, unless
     * forced.
     */
    public void searchNow(String keyWord, final boolean force) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        if (mIPresenterImp != null) {
            if (!force) {
                if (mIPresenterImp.isKeyWordUnchanged(keyWord)) {
                    return;
                }
            }
            mIPresenterImp.setKeyWord(keyWord);
            if (mGameSearchRecommendItemHolder != null) {
                mGameSearchRecommendItemHolder.itemView.setVisibility(View.GONE);
            }
            // Calls the base loadData, not this class's override, because the override calls
            // searchNow again and would recurse without end.
            super.loadData();
        }
    }

    @Override
    public void setGameSortTypeBeanList(final List<GameSortTypeBean> beans) {
        // With no sort types, the bar is hidden and no sort type or tabs are set.
        if (beans.size() == 0) {
            mViewBinding.sortTypeLayout.setVisibility(View.GONE);
            return;
        }
        // A single sort type still becomes the sort type and gets a tab; only the bar is hidden,
        // since there is nothing to switch to.
        if (beans.size() < 2) {
            mViewBinding.sortTypeLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.sortTypeLayout.setVisibility(View.VISIBLE);
        }
        // The first type is the default sort, matching the tab selected at the end of this method.
        mIPresenterImp.setSortType(beans.get(0));
        for (int i = 0; i < beans.size(); i++) {
            // Tabs are added in list order, so a clicked tab's position indexes the same bean in
            // the listener below.
            GameSearchTabItemBinding tabItemBinding = new GameSearchTabItemBinding();
            tabItemBinding.inflate(mInflater);
            tabItemBinding.root.setText(beans.get(i).name);
            mViewBinding.sortTypeTabWidget.addView(tabItemBinding.root);
        }
        mViewBinding.sortTypeTabWidget.setBackgroundDrawable(new RoundedColorDrawable(0xffeeeff4));
        mViewBinding.sortTypeTabWidget.setOnItemClickListener(new PositionedActionListener<Integer>() {

            @Override
            public void onItemAction(final View view, final int position, final Integer entity) {
                try {
                    //切换子分类时  清空列表 并刷新
                    if (!mBeans.isEmpty()) {
                        mBeans.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mIPresenterImp.setSortType(beans.get(position));
                    // loadData forces the search, so the same keyword reloads under the new sort
                    // type.
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mViewBinding.sortTypeTabWidget.setSelectView(0);
    }

    /**
     * Null until initView runs.
     */
    public GameSearchRecommendItemHolder mGameSearchRecommendItemHolder;

    @Override
    public void showRecommend(final GameDiscoverItemBean entityData) {
        // Shows the card and refreshes it with the data it was given in initView.
        if (mGameSearchRecommendItemHolder != null) {
            mGameSearchRecommendItemHolder.itemView.setVisibility(View.VISIBLE);
            mGameSearchRecommendItemHolder.refresh();
        }
        // No game was found: the search screen shows its "tell us" notice.
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof GameSearchFragment) {
            ((GameSearchFragment) getParentFragment().getParentFragment()).showSearchNone();
        }
    }
}
