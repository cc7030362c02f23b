/*
 * Fetches the GameDetailBean for one game from game/info/get, with the id held in RequestParams.
 */
package app.game.detail2;

import com.dalbera.android.bean.game.GameDetailBean;

import lib.net.request.ValueRequest;

public class GameDetailRequest extends ValueRequest<GameDetailBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/get";
    }
}
