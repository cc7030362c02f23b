/*
 * Tabbed category screen. launchWithAd opens it from an ad bean, passing id, type and alias as
 * extras, and setupTabs later builds one GameSortListFragment page per sort filter. Each page gets
 * the category id, type and alias, plus its tab id, filter code and a JSON list of sort types.
 * Every page is added to the CategoryGameList presenter. After all pages are added, the pager
 * adapter is refreshed and the first page is reported and selected.
 */
package app.fragment.game.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;

import app.game.callback.category.CategoryPagerCallback;
import app.data.config.filter.GameSortFilter;
import app.fragment2.ViewPager2TabFragment;
import app.game.category.CategoryGameList;
import app.json.JsonParser;
import app.launcher.ActivityLauncher;
import app.ui.item.CategoryPagerBinding;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

public class GameCategoryPagerFragment extends ViewPager2TabFragment<CategoryGameList, CategoryPagerBinding> implements CategoryPagerCallback {
    public GameCategoryPagerFragment() {
    }

    /**
     * The bean's name becomes the screen title, while objId and objValue are sent as the _id and
     * alias extras.
     */
    public static void launchWithAd(Context context, AdBean bean) {
        Intent intent = new Intent();
        intent.putExtra("_id", bean.objId);
        intent.putExtra("type", bean.type);
        intent.putExtra("alias", bean.objValue);
        ActivityLauncher.startFragment(context, GameCategoryPagerFragment.class, bean.name, intent);
    }

    @Override
    public void setupTabs(String id, String type, String alias, List<GameSortFilter> filters) {
        // Marks the tabs as built; initPages checks this flag.
        this.tabBound = true;
        int size = filters.size();
        String[] tabs = new String[size];

        GameSortFilter filter;
        for(int i = 0; i < size; ++i) {
            filter = filters.get(i);
            tabs[i] = filter.tabName;
            GameSortListFragment fragment = new GameSortListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", filter.tabId);
            // App type filters take priority over sorting filters. If both are null or empty, no
            // JSON data string is put into the page's bundle at all.
            if (filter.appTypeFilters != null && !filter.appTypeFilters.isEmpty()) {
                ArrayList<GameSortTypeBean> typeList = new ArrayList();
                typeList.addAll(filter.appTypeFilters);
                String jsonString = JsonParser.getInstance().toJson(typeList);
                bundle.putString("playmods_data", jsonString);
            } else if (filter.sortingFilters != null && !filter.sortingFilters.isEmpty()) {
                ArrayList<GameSortTypeBean> typeList = new ArrayList();
                typeList.addAll(filter.sortingFilters);
                String jsonString = JsonParser.getInstance().toJson(typeList);
                bundle.putString("playmods_data", jsonString);
            }

            bundle.putString("filter_type", filter.filterCode);
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            fragment.setArguments(bundle);
            ((CategoryGameList)this.presenter).addFragment(fragment);
        }

        // With no filters, one page is still added, with an empty tab id and filter type, and the
        // tab strip and its line are hidden. With one filter, the loop's page is kept but the tabs
        // are hidden, since there is nothing to switch between. With three filters, tabs[0..2]
        // become the visible tab names.
        if (size == 0) {
            GameSortListFragment fragment = new GameSortListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", "");
            bundle.putString("filter_type", "");
            bundle.putBoolean("has_title", false);
            bundle.putString("_id", id);
            bundle.putString("type", type);
            bundle.putString("alias", alias);
            fragment.setArguments(bundle);
            ((CategoryGameList)this.presenter).addFragment(fragment);
            ((CategoryPagerBinding)this.binding).tabLayout.setVisibility(View.GONE);
            ((CategoryPagerBinding)this.binding).tabLine.setVisibility(View.GONE);
        } else if (size == 1) {
            ((CategoryPagerBinding)this.binding).tabLayout.setVisibility(View.GONE);
            ((CategoryPagerBinding)this.binding).tabLine.setVisibility(View.GONE);
        } else {
            ((CategoryPagerBinding)this.binding).tabLayout.setVisibility(View.VISIBLE);
            this.tabWidget.setStringArray(tabs);
        }

        // The adapter is refreshed only after every addFragment call, so it sees the final page
        // count. Page 0 is then both reported as the current index and selected.
        this.pagerAdapter.notifyDataSetChanged();
        this.showContent();
        this.onIndexChanged(0);
        this.selectPage(0);
    }

    @Override
    public void initPages() {
        if (!this.tabBound) {
        }
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_tag_detail;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameCategoryPagerFragment";
    }
}
