/*
 * Hosts one GameSearchResultFragment per filter tab in a view pager, built when the presenter
 * calls setCategoryInfo. Each child gets its tab id, its filters as JSON, the category ids and the
 * current keyword through arguments. searchNow stores the keyword in the presenter and goes back
 * to the first page. setCurrentFragment then passes that keyword to the selected child without
 * forcing, so a child reloads only when its keyword has changed. The fragments array is null until
 * setCategoryInfo runs, so searches before then end in an exception that is caught and printed.
 */
package com.dalbera.android.fragment.game.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.model.game.search.GameSearchResultPagerModel;
import com.dalbera.lib.fragment.ViewPagerFragment;

import app.data.config.filter.GameSortFilter;
import core.app.client.presenter.game.search.GameSearchResultPagerPresenter;
import app.json.JsonParser;
import app.launcher.ActivityLauncher;
import core.common.lib.utils.KeyboardUtil;

import generated.view.binding.GameSearchResultPagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:搜索结果  显示结果tab分类的页面
 */
public class GameSearchResultPagerFragment extends ViewPagerFragment<GameSearchResultPagerPresenter> implements GameSearchResultPagerModel {

    @Override
    public String getName() {
        return "GameSearchResultPagerFragment";
    }

    /**
     * The keyword travels as the "content" extra, the same key later put into each child's
     * arguments.
     */
    public static void startGameSearchResultPagerActivity(final Context context, String keyWord) {
        Intent intent = new Intent();
        intent.putExtra("content", keyWord);
        ActivityLauncher.startFragment(context, GameSearchResultPagerFragment.class, intent);
    }

    /**
     * Left empty because the pages are only known once setCategoryInfo receives the tab list.
     */
    @Override
    public void addFragments() {

    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_viewpager_has_title;
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    @Override
    public void initView(final View view, final LayoutInflater inflater) {
        super.initView(view, inflater);
        // Binds to the view inflated from getResLayoutId instead of inflating a second one.
        mViewBinding.bind(view);
        view.setBackgroundResource(R.color.color_common_white);
    }

    public GameSearchResultFragment[] fragments;

    public GameSearchResultPagerBinding mViewBinding = new GameSearchResultPagerBinding();

    public void searchNow(String content) {
        // The keyword is stored even when empty, so the next page switch passes an empty keyword
        // and the child returns without loading.
        mIPresenterImp.setKeyWord(content);
        if (!TextUtils.isEmpty(content)) {
            KeyboardUtil.getInstance().hide(mContext);
        } else {
            try {
                // On an empty keyword every child clears its own keyword, scroll position and sort
                // tab; a null array before setCategoryInfo is caught below.
                for (GameSearchResultFragment fragment : fragments) {
                    fragment.resetSearch();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Jumps to the first page and searches it through setCategoryInfo's override.
        setCurrentItem(0);
        setCurrentFragment(0);
    }

    @Override
    public void setCategoryInfo(String _id, String type, String alias, List<GameSortFilter> beanList) {
        mInit = true;
        int size = beanList.size();
        String[] strings = new String[size];
        fragments = new GameSearchResultFragment[size];
        for (int i = 0; i < size; i++) {
            GameSortFilter bean = beanList.get(i);
            strings[i] = bean.tabName;
            GameSearchResultFragment fragment = new GameSearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", bean.tabId);
            // App-type filters win over sorting filters: a tab with 2 app types and 3 sorting
            // filters sends only the 2 app types as "data"; with neither list filled, no "data"
            // key is set.
            if (bean.appTypeFilters != null && !bean.appTypeFilters.isEmpty()) {
                ArrayList<GameSortTypeBean> temp = new ArrayList<>();
                temp.addAll(bean.appTypeFilters);
                bundle.putString("data", JsonParser.getInstance().toJson(temp));
            } else {
                if (bean.sortingFilters != null && !bean.sortingFilters.isEmpty()) {
                    ArrayList<GameSortTypeBean> temp = new ArrayList<>();
                    temp.addAll(bean.sortingFilters);
                    bundle.putString("data", JsonParser.getInstance().toJson(temp));
                }
            }
            bundle.putString("filter_type", bean.filterCode);
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", _id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            // Each child takes the keyword current when the pages are built; later keywords reach
            // it through searchNow.
            bundle.putString("content", mIPresenterImp.getKeyWord());
            fragments[i] = fragment;
            fragment.setArguments(bundle);
            mIPresenterImp.addFragment(fragment);
        }
        // With no tabs, one page is still made with empty tab id and filter type, and the tab
        // strip and divider are hidden.
        if (size == 0) {
            fragments = new GameSearchResultFragment[1];
            GameSearchResultFragment fragment = new GameSearchResultFragment();
            fragments[0] = fragment;
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", "");
            bundle.putString("filter_type", "");
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", _id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            bundle.putString("content", mIPresenterImp.getKeyWord());
            fragment.setArguments(bundle);
            mIPresenterImp.addFragment(fragment);
            mViewBinding.tabLayout.setVisibility(View.GONE);
            mViewBinding.tabDivider.setVisibility(View.GONE);
        } else if (size == 1) {
            mViewBinding.tabLayout.setVisibility(View.GONE);
            mViewBinding.tabDivider.setVisibility(View.GONE);
        } else {
            mViewBinding.tabLayout.setVisibility(View.VISIBLE);
            mTabWidget.setStringArray(strings);
        }
        mAdapter.notifyDataSetChanged();
        // Keeps as many pages as there are tabs off screen.
        mViewPager.setOffscreenPageLimit(size);
        hideLoadingLayout();
        setCurrentFragment(0);
    }

    @Override
    public void setCurrentFragment(final int pos) {
        super.setCurrentFragment(pos);
        try {
            // force=false, so returning to a tab with the same keyword keeps its loaded list; a
            // position outside the array or a null array is caught and printed.
            fragments[pos].searchNow(mIPresenterImp.getKeyWord(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
