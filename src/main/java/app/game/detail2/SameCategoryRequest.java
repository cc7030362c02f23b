/*
 * Lists GameInfoAndTagBean entries from game/info/category/same, with the game id carried in
 * RequestParams.
 */
package app.game.detail2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class SameCategoryRequest extends ListRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/category/same";
    }
}
