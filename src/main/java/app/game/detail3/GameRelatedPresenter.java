/*
 * Reads a game from the JSON in the "playmods_data" argument and loads the tools related to that
 * game page by page. Each page goes to the inherited page callback.
 */
package app.game.detail3;

import android.os.Bundle;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.detail2.GameToolRequest;
import app.game.view.GameRelatedView;
import app.json.JsonParser;
import app.paging.PagedPresenter;

public class GameRelatedPresenter extends PagedPresenter<GameRelatedView, GameInfoAndTagBean> {

    public GameInfoAndTagBean gameInfo;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        String data = arguments.getString("playmods_data");
        // loadPage turns this bean's numeric game id into a string for each request, so this parse
        // has to succeed before paging starts.
        this.gameInfo = (GameInfoAndTagBean) JsonParser.getInstance().fromJson(data, GameInfoAndTagBean.class);
    }

    @Override
    public void loadPage(int curView) {
        GameToolRequest request = new GameToolRequest();
        request.setGameId(String.valueOf(this.gameInfo.getGame().id));
        request.setPage(curView);
        sendRequest(request, this.pageCallback);
    }
}
