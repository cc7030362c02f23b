/*
 * Hosts two ranking pages under centred tabs, with a read-only search bar in the action bar that
 * opens search when tapped. initPages adds two HomeRankingGamePagerFragment pages in the same
 * order as getTabTitles, game first and app second. The second page differs from the first only by
 * a type argument set to true.
 */
package home.ranking.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.core.android.contract.main.ranking.RankingPagerView;
import app.home.ranking.RankingTabPage;
import app.fragment2.ViewPagerTabFragment;

import ui.layout.binding.HomeRankPagerBinding;

import net.playmods.R;

public class HomeRankPagerFragment extends ViewPagerTabFragment<RankingTabPage, HomeRankPagerBinding> implements RankingPagerView {

    @Override
    public String getPageName() {
        return "HomeRankPagerFragment";
    }

    @Override
    public void initPages() {
        HomeRankingGamePagerFragment page1 = new HomeRankingGamePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        page1.setArguments(bundle);
        this.page.addPage(page1);
        HomeRankingGamePagerFragment page2 = new HomeRankingGamePagerFragment();
        // A new Bundle is needed here, otherwise setting type would also change the arguments
        // already handed to page1.
        bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("type", true);
        page2.setArguments(bundle);
        this.page.addPage(page2);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_down_black;
    }

    @Override
    public String[] getTabTitles() {
        // Titles come from LibApplication.instance, in the same order the pages were added.
        return new String[]{LibApplication.instance.getString(R.string.playmods_home_ranking_type_game), LibApplication.instance.getString(R.string.playmods_home_ranking_type_app)};
    }

    @Override
    public void onViewCreated(View view, LayoutInflater inflater) {
        super.onViewCreated(view, inflater);
        this.tabWidget.setCenter(true);
        searchBar.setMain(true);
        // The field cannot be typed into; a tap goes to HomeRankPagerSearchClickListener, which
        // ends in this fragment's openSearch.
        searchBar.setSearchEditable(false);
        searchBar.setSearchInputLayoutClickListener(new HomeRankPagerSearchClickListener(HomeRankPagerFragment.this));
    }

    @Override
    public int getActionBarLayoutId() {
        return R.layout.actionbar_search_layout;
    }

}
