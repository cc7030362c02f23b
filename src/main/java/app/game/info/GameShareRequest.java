/*
 * Fetches a GameShareBean from game/info/share for the game id stored in RequestParams.
 */
package app.game.info;

import com.app.lib.model.share.GameShareBean;
import lib.net.request.ValueRequest;

public class GameShareRequest extends ValueRequest<GameShareBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/share";
    }
}
