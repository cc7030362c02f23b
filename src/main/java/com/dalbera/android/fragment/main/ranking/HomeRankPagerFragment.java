/*
 * Builds the top-level ranking screen with two tabs, games then apps, each backed by a
 * HomeRankingGamePagerFragment that addFragments hands to the presenter in that order.
 * buildTabArray returns the labels in the same order, so tab 0 is games and tab 1 is apps.
 * initView centres the tabs and sets up the search toolbar, whose tap goes to SearchClickListener.
 */
package com.dalbera.android.fragment.main.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.model.home.ranking.HomeRankPagerModel;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.ViewPagerFragment;

import common.core.app.presenter.home.ranking.HomeRankPagerPresenter;

/**
 * ClassName ： HomeRankPagerFragment <br/>
 * Description : 排行榜ViewPager <br/>
 */
public class HomeRankPagerFragment extends ViewPagerFragment<HomeRankPagerPresenter> implements HomeRankPagerModel {

    @Override
    public String getName() {
        return "HomeRankPagerFragment";
    }

    @Override
    public void addFragments() {
        HomeRankingGamePagerFragment gamePagerFragment = new HomeRankingGamePagerFragment();
        Bundle gameBundle = new Bundle();
        gameBundle.putBoolean("has_title", false);
        gamePagerFragment.setArguments(gameBundle);
        this.mIPresenterImp.addFragment(gamePagerFragment);

        // Built like the game child except for the boolean type argument set to true; both
        // children get has_title false.
        HomeRankingGamePagerFragment appPagerFragment = new HomeRankingGamePagerFragment();
        Bundle appBundle = new Bundle();
        appBundle.putBoolean("has_title", false);
        appBundle.putBoolean("type", true);
        appPagerFragment.setArguments(appBundle);
        this.mIPresenterImp.addFragment(appPagerFragment);
    }

    @Override
    public String[] buildTabArray() {
        // Labels pair with the fragments added above by position, so both lists must keep the same
        // order.
        String[] tabs = new String[]{
                LibApplication.instance.getString(R.string.playmods_home_ranking_type_game),
                LibApplication.instance.getString(R.string.playmods_home_ranking_type_app)};
        return tabs;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_home_ranking;
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // 居中显示
        mTabWidget.setCenter(true);
        mToolBar.setMain(true);
        // The search field cannot be typed into here, so a tap on it can only reach
        // SearchClickListener.
        mToolBar.setSearchEditable(false);
        mToolBar.setSearchInputLayoutClickListener(new SearchClickListener(this));
    }

    @Override
    public int getTitleLayoutRes() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_down_black;
    }
}
