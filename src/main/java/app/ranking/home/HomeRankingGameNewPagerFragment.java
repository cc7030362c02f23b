/*
 * Builds a horizontal tab strip and a matching pager page for each PlatformItem, refreshes those
 * pages on demand, and records a statistics event when a tab is selected. initPages walks items in
 * order, so tab i, page i and items.get(i) line up. It also stores each page in that item's
 * platformConfig field, which is how onRefresh and onTabReselect reach the pages later. Both items
 * and rankingInfo must be set before initPages runs, because the loop reads them directly. Tab
 * strip clicks pass their position to onIndexChanged.
 */
package app.ranking.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.home.ranking.RankingSectionView;
import app.data.config.platform.PlatformInfo;
import app.data.config.platform.PlatformItem;
import app.home.ranking2.RankingSection;
import app.fragment2.ViewPagerTabFragment;
import app.callback.PositionedActionListener;
import app.core.lib.statistics.RankingStatistics;
import app.crypto.Dimens;

import ui.layout.binding.HomeRankingBinding;
import ui.layout.binding.RankingTabItem;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingGameNewPagerFragment extends ViewPagerTabFragment<RankingSection, HomeRankingBinding> implements RankingSectionView {

    /**
     * Shared by every page built in initPages; each RankNewItemFragment receives this same object
     * through setSection.
     */
    public PlatformInfo rankingInfo;

    /**
     * Starts empty, so initPages builds no tabs until setItems stores the caller's list reference
     * here.
     */
    public List<PlatformItem> items = new ArrayList<>();

    @Override
    public void initPages() {
        for (int i = 0; i < items.size(); i++) {
            PlatformItem item = items.get(i);

            RankingTabItem itemView = new RankingTabItem();
            itemView.init(this.context);
            // The tab label is the item's packageName text.
            itemView.view.setText(item.packageName);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first tab gets no start margin and each later tab gets Dimens.tabMargin, so gaps
            // appear only between tabs.
            params.setMarginStart(i == 0 ? 0 : Dimens.tabMargin);
            bindingView.tabBar.addView(itemView.view, params);

            RankNewItemFragment rankPagerFragment = new RankNewItemFragment();
            rankPagerFragment.setSection(rankingInfo);
            rankPagerFragment.setSectionListener(item);
            Bundle bundle = new Bundle();
            // Each page gets a fresh Bundle with has_title set to false.
            bundle.putBoolean("has_title", false);
            rankPagerFragment.setArguments(bundle);
            page.addPage(rankPagerFragment);
            // Keeping the page on its item lets onRefresh and onTabReselect find it by list index.
            item.platformConfig = rankPagerFragment;
        }
    }

    @Override
    public void onRefresh() {
        // Until the view exists and a fragment manager is attached there is nothing to refresh,
        // and the current tab is left as it is.
        if (!viewCreated) return;
        if (this.fragmentManager == null) return;
        for (int i = 0; i < items.size(); i++) {
            RankNewItemFragment rankPagerFragment = items.get(i).platformConfig;
            // An item whose page was never built has a null platformConfig and is skipped.
            if (rankPagerFragment != null) {
                rankPagerFragment.refreshList();
            }
        }
        // After refreshing, the view returns to the first tab: index 0 goes to onIndexChanged and
        // then to selectPage, which also resets the scroll and records the first tab's event.
        onIndexChanged(0);
        selectPage(0);
    }

    @Override
    public void selectPage(int index) {
        super.selectPage(index);
        if (bindingView.tabBar != null) {
            bindingView.tabBar.setSelectView(index);
        }
        // Any exception from the child lookup or the scroll is caught and ignored, so
        // trackRankingTab below still runs.
        try {
            // For index 3 the strip scrolls to the left edge of tab 2, keeping the tab before the
            // selected one in view; index 0 has no earlier tab and scrolls back to the start.
            if (index != 0) {
                View view = bindingView.tabBar.getChildAt(index - 1);
                bindingView.scrollView.scrollTo(view.getLeft(), 0);
            } else {
                bindingView.scrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {

        }
        trackRankingTab(index);
    }

    public void setRankingInfo(PlatformInfo rankingInfo) {
        this.rankingInfo = rankingInfo;
    }

    public void setItems(List<PlatformItem> items) {
        this.items = items;
    }

    @Override
    public String getPageName() {
        return "HomeRankingGameNewPagerFragment";
    }

    @Override
    public void onTabReselect() {
        // The pager's current index doubles as the items index, which holds because initPages
        // added pages in item order; platformConfig must already be set by initPages.
        this.items.get(this.page.getCurrentIndex()).platformConfig.scrollToFirst();
    }

    @Override
    public void onViewCreated(View view, LayoutInflater inflater) {
        super.onViewCreated(view, inflater);
        bindingView.root.setBackgroundResource(R.color.color_common_white);
        // Tab strip clicks report their position to onIndexChanged.
        bindingView.tabBar.setOnItemClickListener(new PositionedActionListener<Integer>() {
            @Override
            public void onItemAction(View view, int position, Integer data) {
                onIndexChanged(position);
            }
        });
    }

    private void trackRankingTab(int index) {
        // Returns when index is past the end: with 3 items, index 3 stops here because 3 < 3 + 1.
        if (items == null || items.size() < index + 1) return;
        PlatformItem item = items.get(index);
        if (item == null) return;
        // The item's iconUrl string serves as the tracking code; an item with a null or empty one
        // records nothing.
        if (TextUtils.isEmpty(item.iconUrl)) return;
        String code = item.iconUrl;
        // Each of the six list codes maps to its own statistics call; any other code matches no
        // case.
        switch (code) {
            case "new-game-download-ranking-list": {
                RankingStatistics.trackNewGameDownloadRanking();
                break;
            }
            case "new-game-ranking-list": {
                RankingStatistics.trackNewGameRanking();
                break;
            }
            case "download-ranking-list": {
                RankingStatistics.trackGameDownloadRanking();
                break;
            }
            case "new-app-download-ranking-list": {
                RankingStatistics.trackNewAppDownloadRanking();
                break;
            }
            case "new-app-ranking-list": {
                RankingStatistics.trackNewAppRanking();
                break;
            }
            case "app-download-ranking-list": {
                RankingStatistics.trackAppDownloadRanking();
                break;
            }
        }
        // Checked separately from the switch: the codes "1" to "4" record a page event, for
        // example "2" calls trackPageTwo. No list code equals these, so at most one event is
        // recorded per call.
        if (code.equals(String.valueOf(1))) {
            RankingStatistics.trackPageOne();
        } else if (code.equals(String.valueOf(2))) {
            RankingStatistics.trackPageTwo();
        } else if (code.equals(String.valueOf(3))) {
            RankingStatistics.trackPageThree();
        } else if (code.equals(String.valueOf(4))) {
            RankingStatistics.trackPageFour();
        }
    }

}
