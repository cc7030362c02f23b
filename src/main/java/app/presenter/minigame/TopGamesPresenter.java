/*
 * Loads the fixed "Top Games" area once, and when the result passes DataUtils.isSuccess it shows
 * the game list on the pager view. searchGames separately sends a game-open request for a single
 * id.
 */
package app.presenter.minigame;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import app.mini.game.CustomAreaGameRequest;
import app.mini.game.MiniGameOpenRequest;
import app.core.main.view.minigame.MiniGamePagerView;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.paging.DataUtils;
import app.paging.ListPresenter;
import com.dalbera.lib.bean.ArrayDataBean;

public class TopGamesPresenter extends ListPresenter<MiniGamePagerView> {

    @Override
    public void loadData() {
        CustomAreaGameRequest request = new CustomAreaGameRequest();
        request.setAreaId("Top Games");
        request.setCallback(new RequestCallback<ArrayDataBean<MiniGameBean>>() {
            @Override
            public void onFailure(ResultBean<ArrayDataBean<MiniGameBean>> result) {
                super.onFailure(result);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<MiniGameBean>> result) {
                super.onSuccess(result);
                // Failed or unsuccessful results only reach the base callback, and the view is
                // left unchanged.
                if (DataUtils.isSuccess(result)) {
                    view.showNewGames(result.data.list);
                }
            }
        });
        request.execute();
    }

    public void searchGames(String gameId) {
        MiniGameOpenRequest request = new MiniGameOpenRequest();
        request.setGameId(gameId);
        // No callback is set here, so the result of the open request never reaches the view.
        request.execute();
    }
}
