/*
 * Builds the ranking overview as one page with up to two section beans. refresh2 runs the base
 * refresh, then starts a RankingListRequest. On success it adds a pm section if pmGameList or
 * pmAppList has items, and a google section if googleGameList or googleAppList has items. The page
 * is then sent to pageCallback.
 */
package app.game.discover;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;

import app.game.ranking.RankingListRequest;
import app.main.client.view.game.discover.GameDiscoverRankView;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import lib.net.request.Request;
import app.paging.DataUtils;
import app.paging.PagedPresenter;

import java.util.ArrayList;
import java.util.List;

public class GameDiscoverRankList extends PagedPresenter<GameDiscoverRankView, GameDiscoverRankBean> {
    @Override
    public void refresh2() {
        super.refresh2();
        Request<GameDiscoverRankBean> requester = new RankingListRequest();
        requester.execute(new RequestCallback<GameDiscoverRankBean>() {
            @Override
            public void onSuccess(ResultBean<GameDiscoverRankBean> result) {
                super.onSuccess(result);
                List<GameDiscoverRankBean> items = new ArrayList<>();
                // Each section needs only one of its two lists to have items. For example, if both
                // pm lists are empty and googleGameList has 3 entries, the page holds a single
                // google bean.
                if (DataUtils.hasItems(result.data.pmGameList) || DataUtils.hasItems(result.data.pmAppList)) {
                    items.add(GameDiscoverRankBean.buildPmBean(result.data.pmGameList, result.data.pmAppList));
                }

                if (DataUtils.hasItems(result.data.googleGameList) || DataUtils.hasItems(result.data.googleAppList)) {
                    items.add(GameDiscoverRankBean.buildGoogleBean(result.data.googleGameList, result.data.googleAppList));
                }

                pageCallback.onSuccess(new ResultBean.PageResultBuilder().setItems(items).build());
            }

            @Override
            public void onEmpty(ResultBean<GameDiscoverRankBean> result) {
                super.onEmpty(result);
                pageCallback.onEmpty(new ResultBean.PageResultBuilder().build());
            }
        });
        // The callback is registered by execute before start, so the response always has a
        // handler.
        requester.start();
    }
}
