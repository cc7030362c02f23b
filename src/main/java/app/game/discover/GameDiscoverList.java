/*
 * Builds the game discover feed. refresh2 gets the first page from a combined discover request: it
 * puts the banner and popup ads on the view and sends the discover items to pageCallback. loadPage
 * gets every later page from GameDiscoverListRequest straight into pageCallback. requestPage
 * removes items that have no game, compilation or ranking entries, then hands the rest to the
 * paging base class.
 */
package app.game.discover;

import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverGameItem;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.bean.ArrayDataBean;

import app.data.home.DiscoverData;
import app.main.client.data.request.game.discover.GameDiscoverListRequest;
import app.main.client.data.request.home.DiscoverDataRequest;
import app.main.client.view.game.discover.GameDiscoverView;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import lib.net.request.ListRequest;
import app.paging.PagedPresenter;

import java.util.List;

public class GameDiscoverList extends PagedPresenter<GameDiscoverView, GameDiscoverItemBean> {

    public static final int ITEM_TYPE_GAME = 1000;
    public static final int ITEM_TYPE_COMPILATIONS = 1001;
    public static final int ITEM_TYPE_RANKING = 1002;

    @Override
    public void refresh2() {
        // Clears the data already held so that the refreshed first page does not add on to the old
        // one.
        resetData();
        requestData(new DiscoverDataRequest(), new RequestCallback<DiscoverData>() {

            @Override
            public void onSuccess(ResultBean<DiscoverData> result) {
                // The ads go to the screen before the items reach pageCallback.
                view.setBannerAds(result.data.bannerAds);
                view.setPopupAds(result.data.popupAds);
                pageCallback.onSuccess(result.data.discoverItems);
            }

            @Override
            public void onEmpty(ResultBean<DiscoverData> result) {
                // An empty response is replaced with a built empty page result, so the paging
                // callback gets its own page type and not a DiscoverData result.
                pageCallback.onEmpty(new ResultBean.PageResultBuilder().build());
            }
        });
    }

    @Override
    public void loadPage(int page) {
        ListRequest<GameDiscoverItemBean> requester = new GameDiscoverListRequest();
        requester.setPage(page);
        requestData(requester, pageCallback);
    }

    /**
     * The loop walks backwards so that remove(i) only shifts items already checked. For a list [A,
     * B, C] with B empty, B is removed and A is still at index 0 to be checked next.
     */
    @Override
    public void requestPage(ResultBean<ArrayDataBean<GameDiscoverItemBean>> result, boolean noPage) {
        // Drop items that have nothing to show
        for (int i = result.data.list.size() - 1; i >= 0; i--) {
            GameDiscoverItemBean bean = result.data.list.get(i);
            List<GameDiscoverGameItem> items = bean.gameItemList;
            if (items != null && !items.isEmpty()) {
                continue;
            }
            List<CompilationsItem> compilationsItems = bean.compilationsList;
            if (compilationsItems != null && !compilationsItems.isEmpty()) {
                continue;
            }
            List<OrderDonateBean> pmRanks = bean.monthRankingList;
            if (pmRanks != null && !pmRanks.isEmpty()) {
                continue;
            }
            List<OrderDonateBean> ranks = bean.overallRankingList;
            if (ranks != null && !ranks.isEmpty()) {
                continue;
            }
            // This is reached only when all four lists are null or empty. One non-empty list of
            // any kind keeps the item.
            result.data.list.remove(i);
        }

        // The base class gets the filtered list. If every item was removed, it sees an empty page.
        super.requestPage(result, noPage);
    }
}
