/*
 * Presenter for a single mod's detail page. readArguments takes the mod id and, when present,
 * parses the game JSON into gameInfo. loadData then requests the detail for that id and shows it,
 * or shows the empty state when the reply has no data or the request fails. readArguments must run
 * before loadData, or the request goes out with a null id.
 */
package game.module.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import app.bean.ResultBean;
import app.gamemodule.request.GameModuleDetailRequest;
import app.gamemodule.view.GameModuleDetailView;
import app.json.JsonParser;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;

/**
 * One mod of a game (archive/get): the mod's id comes as "_id" and its game, as JSON, under
 * "playmods_data". A failed load shows the page's error state.
 */
public class GameDetailPresenter extends BasePresenter<GameModuleDetailView> {

    public String detailId;
    public GameInfoAndTagBean gameInfo;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        detailId = arguments.getString("_id");
        String json = arguments.getString("playmods_data");
        // An empty or missing string leaves gameInfo null, so getGameInfo may return null.
        if (!TextUtils.isEmpty(json)) {
            gameInfo = JsonParser.getInstance().fromJson(json, GameInfoAndTagBean.class);
        }
    }

    public GameInfoAndTagBean getGameInfo() {
        return gameInfo;
    }

    @Override
    public void loadData() {
        GameModuleDetailRequest request = new GameModuleDetailRequest();
        request.setDetailId(detailId);
        sendRequest(request, new RequestCallback<GameModuleDetailBean>() {
            @Override
            public void onSuccess(ResultBean<GameModuleDetailBean> result) {
                // A success with null data is handled the same way as a failure.
                if (result.data != null) {
                    ((GameModuleDetailView) view).showDetail(result.data);
                } else {
                    ((GameModuleDetailView) view).showEmpty();
                }
            }

            @Override
            public void onFailure(ResultBean<GameModuleDetailBean> result) {
                ((GameModuleDetailView) view).showEmpty();
            }
        });
    }
}
