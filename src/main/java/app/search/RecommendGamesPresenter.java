/*
 * On start, fetches page 1 of the "games-you-may-likes" config list and hands its games to the
 * view.
 */
package app.search;

import app.config.AppConfigProvider;
import app.bean.ResultBean;
import app.paging.BasePresenter;
import app.net.callback.RequestCallback;
import app.search.ui.RecommendGamesView;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public class RecommendGamesPresenter extends BasePresenter<RecommendGamesView> {
    @Override
    public void onStart() {
        super.onStart();
        // The provider serves as the request itself: its key selects the config list, and page 1
        // is the only page asked for.
        AppConfigProvider provider = new AppConfigProvider();
        provider.setKey("games-you-may-likes");
        provider.setPage(1);
        startRequest(
                provider,
                new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                        view.showGames(result.data.list);
                    }

                    @Override
                    public void onError(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                        // Errors still call showGames, with null, so the view must accept a null
                        // list.
                        view.showGames(null);
                    }
                });
    }
}
