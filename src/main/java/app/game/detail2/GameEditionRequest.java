/*
 * Lists GameInfoAndTagBean entries from game/info/edition for the game id written into
 * RequestParams.
 */
package app.game.detail2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class GameEditionRequest extends ListRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/edition";
    }
}
