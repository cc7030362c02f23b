/*
 * Loads a single page of recommended games through a keyed config request. A successful result
 * goes to the shared page callback. A failed check or a failed transport ends in the view's
 * load-failed hook.
 */
package app.detail.version;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ad.AdType;
import app.bean.ResultBean;
import app.config.AppConfigProvider;
import app.paging.DataUtils;
import app.paging.PagedPresenter;
import app.net.callback.RequestCallback;
import app.update.callback.RequestUpdateCallback;

public class RecommendGamesPage extends PagedPresenter<RequestUpdateCallback, GameInfoAndTagBean> {

    @Override
    public void refresh2() {
        resetData();
        // Only page 1 is requested here, since this presenter has no loadPage override that asks
        // for later pages.
        AppConfigProvider request = new AppConfigProvider();
        request.setKey("games-you-may-likes");
        request.setPage(1);

        sendRequest(request, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                // A delivered response can still fail the isSuccess check, and that case shares
                // onLoadFailed with a transport failure, so the view sees a single failure path.
                if (DataUtils.isSuccess(result)) {
                    pageCallback.onSuccess(result);
                } else {
                    ((RequestUpdateCallback) view).onLoadFailed();
                }
            }

            @Override
            public void onFailure(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                ((RequestUpdateCallback) view).onLoadFailed();
            }
        });
    }

    @Override
    public AdType getAdType() {
        // This is the ad slot type this list reports to its paging base.
        return AdType.GAME_DOWN;
    }
}
