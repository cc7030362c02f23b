/*
 * Builds the home feed in two phases. refresh2 fetches a combined home payload and turns its
 * carousel, button, order and discover sections into list items. loadPage then keeps fetching
 * discover index pages while hasNextPage holds, and switches to the newest-games list once it does
 * not. currentPage2 and hasNextPage are the state the two phases share: parseDiscoverPage writes
 * them, and loadPage reads them to choose the next request and to offset newest-games page numbers
 * into one continuous sequence. A bottom ad call is made once per refresh, on success or on
 * failure.
 */
package app.home;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.home.HomeItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ad.AdType;
import app.bean.AdItem;
import app.bean.ResultBean;
import app.cache.MainAdCache;
import app.config.AppConfigProvider;
import app.data.home.HomeData;
import app.game.home.HomeDataRequest;
import app.game.info.GameIndexRequest;
import app.home.view.HomePageView;
import app.paging.DataUtils;
import app.paging.PagedPresenter;
import lib.net.request.ListRequest;
import app.net.callback.RequestCallback;
import app.startup.ad.AdDisplayer;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

public class HomePage extends PagedPresenter<HomePageView, AdItem> {
    public static final int PAGE_SIZE = 2;

    /**
     * Starts false, so a loadPage call before any discover page has been parsed goes to the
     * newest-games branch.
     */
    public boolean hasNextPage;
    /**
     * Holds the last discover page received, starting at 1, and doubles as the offset added to
     * newest-games page numbers.
     */
    public int currentPage2 = 1;

    /**
     * Picks the first ad that MainAdCache accepts as newly shown. If none qualifies or the result
     * is invalid, the displayer is still called, with a null ad and showAd false.
     */
    private void showHomeAd(ResultBean<List<AdBean>> result) {
        AdBean adBean = null;
        boolean showAd = false;
        if (DataUtils.isValid(result)) {
            for (AdBean ad : result.data) {
                // The break limits each call to at most one ad.
                if (MainAdCache.getInstance().addShownAd(context, ad)) {
                    adBean = ad;
                    showAd = true;
                    break;
                }
            }
        }
        AdDisplayer.getInstance().showAd(context, adBean, false, showAd);
    }

    @Override
    public void refresh2() {
        sendRequest(new HomeDataRequest(), new RequestCallback<HomeData>() {
            @Override
            public void onSuccess(ResultBean<HomeData> result) {
                List<AdItem> homeList = new ArrayList<>();
                // A missing or invalid middle-ad list is replaced by one local placeholder ad, so
                // the carousel row is added in both branches.
                if (DataUtils.isValid(result.data.middleAds)) {
                    homeList.add(HomeItemBean.buildHomeImageCarouselList(result.data.middleAds.data));
                } else {
                    AdBean ad = new AdBean();
                    ad.iconRes = R.drawable.icon_home_ad_def;
                    List<AdBean> defAd = new ArrayList<>();
                    defAd.add(ad);
                    homeList.add(HomeItemBean.buildHomeImageCarouselList(defAd));
                }
                if (DataUtils.isValid(result.data.topAds)) {
                    homeList.add(HomeItemBean.buildHome4BtnList(result.data.topAds.data));
                }
                if (DataUtils.isValid(result.data.donateOrders)) {
                    homeList.add(HomeItemBean.buildHomeOrderPropagandaList(result.data.donateOrders.data));
                }
                // The ad call is separate from the list; parseDiscoverPage then either delivers
                // the list or loads more.
                showHomeAd(result.data.bottomAds);
                parseDiscoverPage(result.data.discoverItems, homeList);
            }

            @Override
            public void onFailure(ResultBean<HomeData> result) {
                // On failure an empty page result is reported, and the bottom ad call still runs
                // with no ad result.
                pageCallback.onError(new ResultBean.PageResultBuilder().build());
                showHomeAd(null);
            }
        });
    }

    /**
     * Assigns each discover item a view type by testing its fields in a fixed order: compilations,
     * articles, rankings, single game or app, then style_1, style_2 and style_3. The first match
     * wins, so an item that has both compilations and articles is shown as compilations. An item
     * that matches nothing, or fails its branch's null or size check, is dropped.
     */
    private void parseDiscoverPage(ResultBean<ArrayDataBean<GameDiscoverItemBean>> result, List<AdItem> homeList) {

        if (DataUtils.isSuccess(result)) {
            for (GameDiscoverItemBean item : result.data.list) {
                if (item.compilationsList != null) {
                    item.setViewType(1000);
                    homeList.add(item);
                } else if (item.articleList != null) {
                    item.setViewType(6);
                    homeList.add(item);
                } else if (DataUtils.hasItems(item.monthRankingList) || DataUtils.hasItems(item.overallRankingList)) {
                    item.setViewType(1002);
                    homeList.add(item);
                } else if (item.isSingleGame() || item.isSingleApp()) {
                    // A single game or app item is added only when its download list holds at
                    // least one entry.
                    if (item.downloadGameList != null && !item.downloadGameList.isEmpty()) {
                        homeList.add(HomeItemBean.buildSingle(item));
                    }
                } else if ("style_1".equals(item.style)) {
                    // A style_1 item needs at least 8 game items; with 7 it is dropped.
                    if (item.gameItemList != null && item.gameItemList.size() >= 8) {
                        item.setViewType(3);
                        item.getGameItemList();
                        homeList.add(item);
                    }
                } else if ("style_2".equals(item.style)) {
                    if (item.downloadGameList == null) {
                        continue;
                    }
                    item.setViewType(4);
                    homeList.add(item);
                } else if ("style_3".equals(item.style)) {
                    if (item.gameItemList == null) {
                        continue;
                    }
                    item.setViewType(5);
                    item.getGameItemList();
                    homeList.add(item);
                }
            }
            // Paging state changes only on a successful result; after a failure both fields keep
            // their old values. For example, currentPage 3 of totalPage 3 sets hasNextPage to
            // false, so the next loadPage switches to newest games.
            currentPage2 = result.data.currentPage;
            if (result.data.currentPage >= result.data.totalPage) {
                hasNextPage = false;
            } else {
                hasNextPage = true;
            }
        }

        // Loads more instead of reporting an empty page. The argument only matters in the
        // newest-games branch, where it becomes page 1.
        if (homeList.isEmpty()) {
            // With hasNextPage false and currentPage2 at 3, this passes 4, which the newest-games
            // branch turns into 4 - 3 = 1.
            loadPage(currentPage2 + 1);
        } else {
            // The total is left open at Integer.MAX_VALUE because the feed's real end is only
            // known in the newest-games phase.
            pageCallback.onSuccess(new ResultBean.PageResultBuilder()
                    .setItems(homeList).setPage(currentPage2).setTotal(Integer.MAX_VALUE).build());
        }
    }

    @Override
    public void loadPage(int page) {

        // The page argument is ignored on this branch; the next discover page is always
        // currentPage2 + 1.
        if (hasNextPage) {

            ListRequest<GameDiscoverItemBean> gameListRequest = new GameIndexRequest();
            gameListRequest.setPage(currentPage2 + 1);
            sendRequest(gameListRequest, new RequestCallback<ArrayDataBean<GameDiscoverItemBean>>() {
                @Override
                public void onSuccess(ResultBean<ArrayDataBean<GameDiscoverItemBean>> result) {
                    List<AdItem> homeList = new ArrayList<>();
                    // Each discover page starts a fresh list, so a page whose items are all
                    // dropped triggers another load through parseDiscoverPage.
                    parseDiscoverPage(result, homeList);
                }

                @Override
                public void onFailure(ResultBean<ArrayDataBean<GameDiscoverItemBean>> result) {
                    pageCallback.onError(new ResultBean.PageResultBuilder().build());
                }
            });
        } else {

            // Newest-games pages follow the discover pages, so their numbering is offset by currentPage2
            AppConfigProvider gamesRequest = new AppConfigProvider();
            gamesRequest.setKey("newest-games-list");
            gamesRequest.setPage(page - currentPage2);
            sendRequest(gamesRequest, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
                @Override
                public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                    List<AdItem> gamesList = new ArrayList<>();
                    // On the first newest-games page, the first game is removed from the list and
                    // made into the title row, so it is not listed twice.
                    if (result.data.currentPage == 1 && !result.data.list.isEmpty()) {
                        gamesList.add(HomeItemBean.buildRecommendTitle(result.data.list.remove(0)));
                    }
                    gamesList.addAll(result.data.list);
                    // Page and total are shifted by currentPage2. For example, with currentPage2
                    // at 3, server page 2 of 5 is reported as page 5 of 8.
                    pageCallback.onSuccess(new ResultBean.PageResultBuilder().setItems(gamesList).setPage(result.data.currentPage + currentPage2).setTotal(result.data.totalPage + currentPage2).build());
                }

                @Override
                public void onFailure(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                    pageCallback.onError(new ResultBean.PageResultBuilder().build());
                }
            });
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.HOME_NATIVE;
    }

    @Override
    public int getPosition() {
        // Reports position 2 to the paging base; RankingPage reports 3.
        return 2;
    }
}
