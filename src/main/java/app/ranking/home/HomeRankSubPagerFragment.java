/*
 * Hosts one ranking section inside the home ranking pager and swaps in a game list fragment for
 * the selected tab. The parent hands in the section with setSection and later calls loadTab or
 * onTabReselect. loadTab records the index even before the view exists, and loadPresenterData
 * calls it again with that stored index. Each shown child is written both into itemFragments and
 * into the tab's ChannelConfig.config, which onTabReselect reads back.
 */
package app.ranking.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.home.RankingPageView;
import app.data.config.platform.ChannelConfig;
import app.data.config.platform.PlatformInfo;
import app.home.ranking2.RankingPage;
import app.callback.SessionProvider;
import app.fragment2.BaseFragment;
import app.fragment2.binding.BaseBindingFragment;

import net.playmods.R;

import ui.databinding.item.FragmentHomeRankSubPagerBinding;

public class HomeRankSubPagerFragment extends BaseBindingFragment<RankingPage, FragmentHomeRankSubPagerBinding> implements RankingPageView {
    /**
     * Two slots, one per tab; the provider writes into slot tabIndex, so an index past 1 would
     * overflow it.
     */
    public HomeRankingGameNewPagerFragment[] itemFragments = new HomeRankingGameNewPagerFragment[2];
    public PlatformInfo section;
    public int tabIndex;

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        this.loadTab(this.tabIndex);
    }

    public void setSection(final PlatformInfo section) {
        this.section = section;
    }

    public void loadTab(final int tabIndex) {
        this.tabIndex = tabIndex;
        // Before the view exists only the index is kept; loadPresenterData calls loadTab again
        // with the stored index.
        if (viewCreated) {
            if (contentView != null) {
                // The shown child is saved in the tab's ChannelConfig and refreshed at once with
                // onRefresh.
                final ChannelConfig channelConfig = this.section.itemList.get(tabIndex);
                (channelConfig.config = (HomeRankingGameNewPagerFragment) BaseFragment.showFragment(this.activity, this, R.id.layout_frame, new SessionProvider() {
                    @Override
                    public BaseFragment getSession() {
                        final HomeRankingGameNewPagerFragment setItems = new HomeRankingGameNewPagerFragment();
                        setItems.setRankingInfo(HomeRankSubPagerFragment.this.section);
                        final Bundle arguments = new Bundle();
                        arguments.putBoolean("has_title", false);
                        setItems.setArguments(arguments);
                        setItems.setItems(channelConfig.platforms);
                        setItems.setRankingInfo(HomeRankSubPagerFragment.this.section);
                        HomeRankSubPagerFragment.this.itemFragments[tabIndex] = setItems;
                        return setItems;
                    }
                }, tabIndex, this.itemFragments)).onRefresh();
            }
        }
    }

    @Override
    public void onTabReselect() {
        // Any failure, such as a tab not yet loaded leaving config null, is swallowed, so the
        // reselect does nothing.
        try {
            final ChannelConfig channelConfig = this.section.itemList.get(this.tabIndex);
            channelConfig.config.onTabReselect();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onViewInflated(final View view, final LayoutInflater layoutInflater) {
        super.onViewInflated(view, layoutInflater);
    }

    @Override
    public String getPageName() {
        return "HomeRankPagerNewItemFragment";
    }
}
