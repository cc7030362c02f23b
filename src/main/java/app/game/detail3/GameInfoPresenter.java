/*
 * Reads a game from the JSON in the "playmods_data" argument and loads the game's editions page by
 * page. Each request uses that game's numeric id.
 */
package app.game.detail3;

import android.os.Bundle;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.detail2.GameEditionRequest;
import app.detail.callback.EditionCallback;
import app.json.JsonParser;
import app.paging.PagedPresenter;

public class GameInfoPresenter extends PagedPresenter<EditionCallback, GameInfoAndTagBean> {

    public GameInfoAndTagBean gameInfo;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        String data = arguments.getString("playmods_data");
        // Parsed once when the arguments are read. loadPage calls getGame() on this bean, so a
        // missing or unparsable argument fails at the first page.
        this.gameInfo = (GameInfoAndTagBean) JsonParser.getInstance().fromJson(data, GameInfoAndTagBean.class);
    }

    @Override
    public void loadPage(int curView) {
        GameEditionRequest request = new GameEditionRequest();
        request.setGameId(String.valueOf(this.gameInfo.getGame().id));
        request.setPage(curView);
        sendRequest(request, this.pageCallback);
    }
}
