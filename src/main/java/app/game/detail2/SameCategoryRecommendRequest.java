/*
 * Fetches a GameInfoAndTagBean result from game/info/category/same/recommend, keyed by the game id
 * in RequestParams.
 */
package app.game.detail2;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ObjectRequest;

public class SameCategoryRecommendRequest extends ObjectRequest<GameInfoAndTagBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/category/same/recommend";
    }
}
