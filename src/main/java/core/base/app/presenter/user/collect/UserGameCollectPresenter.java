/*
 * Pages through the signed-in user's collected games and removes one on request. loadPage sends a
 * list request for the page and leaves the result to the inherited pageCallback. deleteCollect
 * asks the server to unfollow a game and tells the view to drop that row only on success.
 */
package core.base.app.presenter.user.collect;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

import net.playmods.R;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import app.paging.PagedPresenter;
import core.base.app.model.user.collect.UserGameCollectModel;
import core.base.app.request.user.collect.GameCollectCancelRequest;
import core.base.app.request.user.collect.GameCollectListRequest;

/**
 * The signed-in user's collected games, page by page, and taking a game out of the collection.
 */
public class UserGameCollectPresenter extends PagedPresenter<UserGameCollectModel, GameInfoAndTagBean> {

    @Override
    public void loadPage(int page) {
        GameCollectListRequest request = new GameCollectListRequest();
        request.setPage(page);
        sendRequest(request, pageCallback);
    }

    /**
     * gameId is final so the callback can hand the same id back to the view.
     */
    public void deleteCollect(final String gameId) {
        GameCollectCancelRequest request = new GameCollectCancelRequest();
        request.setGameId(gameId);
        sendRequest(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> result) {
                EventTracker.getInstance().showToast(R.string.playmods_toast_game_detail_collect_cancel);
                view.onGameFollowChange(gameId);
            }

            @Override
            public void onFailure(ResultBean<String> result) {
                // On failure the view hears nothing, so the row stays in the list.
                EventTracker.getInstance().showToast(R.string.playmods_data_fail);
            }
        });
    }
}
