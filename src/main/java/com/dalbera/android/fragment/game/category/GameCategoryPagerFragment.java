/*
 * Category pager page, opened with an id, a type and an alias in the launching intent. The
 * category groups arrive through setCategoryInfo. It creates one GameSortListFragment per group
 * and passes it its tab and sort settings, plus the shared id, type and alias, as arguments. Each
 * fragment is then added through the presenter. addFragments adds nothing itself, so pages exist
 * only after setCategoryInfo has run, and the number of groups decides whether the tab bar is
 * shown.
 */
package com.dalbera.android.fragment.game.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.model.game.category.GameCategoryPagerModel;
import com.dalbera.lib.fragment.ViewPagerNewFragment;

import base.common.app.bean.group.category.CategoryGroupBean;
import base.common.app.presenter.game.category.CategoryPagerPresenter;
import app.launcher.ActivityLauncher;

import ui.binding.layout.GameSearchResultPagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 分类页面
 * 拿到分类下的所有的分类 tab，然后再分别设置到 fragment 的列表参数里面
 */
public class GameCategoryPagerFragment extends ViewPagerNewFragment<CategoryPagerPresenter, GameSearchResultPagerBinding> implements GameCategoryPagerModel {

    public static void startGameCategoryPagerFragment(Context context, AdBean bean) {
        Intent intent = new Intent();
        // The extra keys _id, type and alias are the same keys setCategoryInfo later puts into
        // each child fragment's arguments. bean.name becomes the page title.
        intent.putExtra("_id", bean.objId);
        intent.putExtra("type", bean.type);
        intent.putExtra("alias", bean.objValue);
        ActivityLauncher.startFragmentWithIntent(context, GameCategoryPagerFragment.class, bean.name, intent);
    }

    @Override
    public void setCategoryInfo(String id, String type, String alias, List<CategoryGroupBean> list) {
        // mInit is set first, so addFragments returns immediately once the groups have been
        // delivered.
        mInit = true;
        int length = list.size();
        String[] names = new String[length];
        for (int i = 0; i < length; i++) {
            CategoryGroupBean item = list.get(i);
            names[i] = item.name;
            GameSortListFragment fragment = new GameSortListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", item.tabId);
            List<GameSortTypeBean> sortList = item.sortTypes;
            // Sort types come from sortTypes when it has entries, otherwise from altSortTypes. If
            // both are null or empty, no data key is put. The entries are copied into an ArrayList
            // because putParcelableArrayList accepts only that type.
            if (sortList != null && !sortList.isEmpty()) {
                ArrayList<GameSortTypeBean> array = new ArrayList<>();
                array.addAll(item.sortTypes);
                bundle.putParcelableArrayList("data", array);
            } else {
                sortList = item.altSortTypes;
                if (sortList != null && !sortList.isEmpty()) {
                    ArrayList<GameSortTypeBean> array = new ArrayList<>();
                    array.addAll(item.altSortTypes);
                    bundle.putParcelableArrayList("data", array);
                }
            }
            bundle.putString("filter_type", item.filterType);
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            fragment.setArguments(bundle);
            mIPresenterImp.addFragment(fragment);
        }
        // With no groups, a single fallback page with an empty tab_id and filter_type is still
        // added, so the pager always holds at least one fragment, and the tabs are hidden. One
        // group also hides the tab bar. Example: three groups give three pages and a tab widget
        // labelled with their three names.
        if (length == 0) {
            GameSortListFragment fragment = new GameSortListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", "");
            bundle.putString("filter_type", "");
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            fragment.setArguments(bundle);
            mIPresenterImp.addFragment(fragment);
            mViewBinding.tabWidgetContainer.setVisibility(View.GONE);
            mViewBinding.pagerContainer.setVisibility(View.GONE);
        } else if (length == 1) {
            mViewBinding.tabWidgetContainer.setVisibility(View.GONE);
            mViewBinding.pagerContainer.setVisibility(View.GONE);
        } else {
            mViewBinding.tabWidgetContainer.setVisibility(View.VISIBLE);
            mTabWidget.setStringArray(names);
        }
        // After the adapter learns about the new pages, the loading layout is hidden. The first
        // page is then selected both in the pager and as the current fragment.
        mAdapter.notifyDataSetChanged();
        hideLoadingLayout();
        setCurrentItem(0);
        setCurrentFragment(0);
    }

    @Override
    public void addFragments() {
        if (mInit) {
            return;
        }
        //获取到数据再加数据
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_tag_detail;
    }

    @Override
    public String getName() {
        return "GameCategoryPagerFragment";
    }
}
