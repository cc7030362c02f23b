/*
 * Drives a game detail screen. It loads the game's detail for the id read from the arguments and
 * hands the result or failure to the view. It also follows or unfollows the game and refreshes the
 * follow state. Between registerEvents and unregisterEvents it listens to UserManager2; when the
 * state changes to 1, it asks the server for the current follow status. checkAndDownload loads a
 * game list and then opens the update screen or starts an update check, using gameInfo, which must
 * be set through setGameInfo first.
 */
package app.game.detail3;

import android.content.Intent;
import android.os.Bundle;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.appupdate.RecommendAppUpdateFragment;
import app.bean.ResultBean;
import app.callback.StateListener;
import app.crypto.EventTracker;
import app.data.home.GameHomeData;
import app.game.detail2.GameFollowStatusRequest;
import app.game.detail2.GameUrlRequest;
import app.game.info.GameDetailRequest;
import app.view.GameDetailView;
import app.net.callback.RequestCallback;
import app.paging.DataUtils;
import app.paging.ListPresenter;
import app.startup2.GameListRepository;
import login.impl.UserManager2;

public class GameDetailPresenter extends ListPresenter<GameDetailView> implements StateListener {

    /**
     * Stays "" until readArguments replaces it with the "_id" value. Every request in this class
     * sends it.
     */
    public String gameId = "";
    /**
     * Read inside the checkAndDownload callbacks without a null check, so setGameInfo has to be
     * called before checkAndDownload.
     */
    public GameInfoAndTagBean gameInfo;
    public boolean flagEnabled = false;
    public boolean commentFlag = false;

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        UserManager2.getInstance().removeListener(this);
    }

    @Override
    public void loadData() {
        GameDetailRequest request = new GameDetailRequest();
        request.setGameId(this.gameId);
        // Success hands the whole GameHomeData result to the view. Failures go to onLoadFailed,
        // except code 200008.
        sendRequest(request, new RequestCallback<GameHomeData>() {
            @Override
            public void onError(ResultBean<GameHomeData> resultBean) {
                super.onError(resultBean);
                // Code 200008 finishes the activity, and the return keeps onLoadFailed from
                // running on a finishing activity.
                if (resultBean.code == 200008) {
                    activity.finish();
                    return;
                }
                ((GameDetailView) view).onLoadFailed(resultBean);
            }

            @Override
            public void onSuccess(ResultBean<GameHomeData> resultBean) {
                super.onSuccess(resultBean);
                ((GameDetailView) view).onDataLoaded(resultBean);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @CheckLogin
    public void follow(boolean cancel) {
        // Signed out, sign-in opens first and the follow is sent after it.
        if (!LibApplication.instance.isLogin()) {
            LibApplication.instance.runAction(() -> follow(cancel));
            return;
        }
        GameUrlRequest request = new GameUrlRequest();
        // The cancel flag chooses between the follow and cancelFollow endpoints. Both carry the
        // same game id and context.
        request.setUrl(cancel ? "game/info/cancelFollow" : "game/info/follow");
        request.setGameId(this.gameId);
        request.setContext(this.activity);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> resultBean) {
                super.onSuccess(resultBean);
                if (cancel) {
                    EventTracker.getInstance().showToast(net.playmods.R.string.playmods_toast_game_detail_collect_cancel);
                } else {
                    EventTracker.getInstance().showToast(net.playmods.R.string.playmods_toast_game_detail_collect_success);
                }
                ((GameDetailView) GameDetailPresenter.this.view).setFollowState(!cancel);
            }
        });
        request.execute();
    }

    @Override
    public void onStateChanged(int newState) {
        // Only state 1 triggers the status request. Other states leave the follow display
        // untouched.
        if (1 == newState) {
            GameFollowStatusRequest request = new GameFollowStatusRequest();
            request.setGameId(this.gameId);
            request.setContext(this.activity);
            request.setCallback(new RequestCallback<Boolean>() {
                @Override
                public void onSuccess(ResultBean<Boolean> resultBean) {
                    super.onSuccess(resultBean);
                    ((GameDetailView) GameDetailPresenter.this.view).setFollowState(resultBean.data);
                }
            });
            request.execute();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Pairs with removeListener in unregisterEvents. Without that pairing, onStateChanged
        // could keep reaching this presenter after its events are unregistered.
        UserManager2.getInstance().addListener(this);
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        this.gameId = this.bundle.getString("_id");
        // Bundle.getBoolean returns false when a key is absent, so both flags default to false.
        this.flagEnabled = this.bundle.getBoolean("flag");
        this.commentFlag = this.bundle.getBoolean("flag_comment");
    }

    public void setGameInfo(GameInfoAndTagBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public boolean isFlagEnabled() {
        return this.flagEnabled;
    }

    public boolean isCommentFlag() {
        return commentFlag;
    }

    public void checkAndDownload() {
        // A failed list load goes to onFailure and starts an update check with the game's package
        // name and version.
        GameListRepository.getInstance().loadGameList(this.activity, 1, this.gameId, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onFailure(ResultBean<ArrayDataBean<GameInfoAndTagBean>> resultBean) {
                GameInfo game = gameInfo.getGame();
                VersionInfo version = game.getVersionInfo();
                GameListRepository.getInstance().startUpdateCheck(activity, gameId,
                        game.packageName, version.versionName, version.versionCode);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> resultBean) {
                // Exceptions here are only printed, while the same calls in onFailure are not
                // caught.
                try {
                    GameInfo game = gameInfo.getGame();
                    VersionInfo version = game.getVersionInfo();
                    // A response that arrives but fails DataUtils.isSuccess falls back to the same
                    // update check as a failed request.
                    if (DataUtils.isSuccess(resultBean)) {
                        // Only a successful list result opens the recommendation update screen,
                        // with the same package and version data as the fallback.
                        RecommendAppUpdateFragment.start(activity, gameId,
                                game.packageName, version.versionName,
                                version.versionCode);
                    } else {
                        // onFailure does not read its argument, so null is passed.
                        onFailure((ResultBean<ArrayDataBean<GameInfoAndTagBean>>) null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
