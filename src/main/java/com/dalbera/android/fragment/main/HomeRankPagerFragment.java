/*
 * Builds a ranking screen of four pager tabs, each a GameRankItemFragment configured through a
 * Bundle. The Bundle holds a ranking code plus download and click event names, taken from parallel
 * arrays at the same index. Selecting a tab notifies the presenter for the first two tabs and then
 * scrolls the tab strip toward the selected tab.
 */
package com.dalbera.android.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;

import net.playmods.R;
import com.dalbera.android.fragment.game.GameRankItemFragment;
import com.dalbera.android.model.home.HomeRankPagerModel;
import com.dalbera.lib.fragment.ViewPagerFragment;

import app.core.client.listener.ShowListener;
import app.core.client.presenter.home.HomeRankPagerPresenter;
import app.core.client.stats.event.HomeRankEvent;

/**
 * 排行榜界面
 */
public class HomeRankPagerFragment extends ViewPagerFragment<HomeRankPagerPresenter> implements
        HomeRankPagerModel {

    /**
     * These are the positions of the first two tabs in the codes array, the only tabs that have
     * presenter show callbacks.
     */
    public static final int INDEX_NEW = 0;
    public static final int INDEX_HOT = 1;

    public HorizontalScrollView mScrollView;

    public ShowListener mShowListener;

    @Override
    public String getName() {
        return "HomeRankPagerFragment";
    }

    @Override
    public void addFragments() {
        // The three arrays are read together by index, so entry i in each describes the same tab.
        // The loop bound of 4 matches their lengths, so adding a tab means extending all three
        // arrays and the bound.
        String[] codes = {
                "new-game-download-ranking-list",
                "download-ranking-list",
                "new-app-download-ranking-list",
                "app-download-ranking-list"
        };

        String[] downId = {
                HomeRankEvent.NEW_GAME_RANK_DOWN,
                HomeRankEvent.GAME_RANK_DOWN,
                HomeRankEvent.NEW_APP_RANK_DOWN,
                HomeRankEvent.APP_RANK_DOWN,
        };

        String[] clickId = {
                HomeRankEvent.NEW_GAME_RANK_CLICK,
                HomeRankEvent.GAME_RANK_CLICK,
                HomeRankEvent.NEW_APP_RANK_CLICK,
                HomeRankEvent.APP_RANK_CLICK,
        };

        // Tab titles come from this array resource, while pages are added in codes order.
        mTabArrays = R.array.home_ranking_type;

        for (int i = 0; i < 4; i++) {
            GameRankItemFragment fragment = new GameRankItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("code", codes[i]);
            bundle.putBoolean("has_title", false);
            bundle.putString("event_id", "home_ranking");
            bundle.putString("event_down_name", downId[i]);
            bundle.putString("event_click_name", clickId[i]);
            fragment.setArguments(bundle);
            mIPresenterImp.addFragment(fragment);
        }
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);

        mScrollView = (HorizontalScrollView) findViewById(R.id.fragment_home_ranking_scroll);
        mTabWidget.setCenter(true);
        mToolBar.setMain(true);
        mToolBar.setSearchEditable(false);

        mToolBar.setSearchInputLayoutClickListener(new RankSearchClickListener(this));
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_home_ranking;
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_down;
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    /**
     * After super switches pages, the first two positions report a show event. The scroll view
     * then moves 150 ms later to the tab widget's offset for that position, keeping y at 0.
     */
    @Override
    public void setCurrentFragment(final int position) {
        super.setCurrentFragment(position);

        if (position == INDEX_NEW) {
            mIPresenterImp.onNewRankShow();
        }
        else if (INDEX_HOT == position) {
            mIPresenterImp.onHotRankShow();
        }

        try {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(mTabWidget.getScrollOffset(position), 0);
                }
            }, 150L);
        } catch (Exception e) {

        }
    }

    /**
     * Any menu item selection is also reported to the presenter before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        mIPresenterImp.onToolMenuClick();
        return super.onOptionsItemSelected(item);
    }

}
