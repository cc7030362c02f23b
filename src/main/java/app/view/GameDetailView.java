package app.view;

import app.bean.ResultBean;
import app.data.home.GameHomeData;
import app.presenter.ListPresenter;

/**
 * View of the game detail screen (GameDetailPresenter): the loaded detail, a failed load and the
 * follow state.
 */
public interface GameDetailView extends ListPresenter {

    /**
     * The detail and its related lists arrived; result.data.detail.data is the game.
     */
    void onDataLoaded(ResultBean<GameHomeData> result);

    /**
     * The load failed; result carries the server's code and message.
     */
    void onLoadFailed(ResultBean<GameHomeData> result);

    /**
     * The game is (or is no longer) followed by the user.
     */
    void setFollowState(boolean isFollow);
}
