/*
 * Fetches a GameBasicInfoBean from game/info/basic for one game, with the id set through
 * RequestParams.
 */
package app.game.info;

import com.dalbera.android.bean.game.GameBasicInfoBean;

import lib.net.request.ValueRequest;

public class GameBasicInfoRequest extends ValueRequest<GameBasicInfoBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/basic";
    }
}
