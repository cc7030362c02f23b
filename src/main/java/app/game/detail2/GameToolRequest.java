/*
 * Lists GameInfoAndTagBean entries from game/info/tool for one game id stored in RequestParams.
 */
package app.game.detail2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class GameToolRequest extends ListRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/tool";
    }
}
