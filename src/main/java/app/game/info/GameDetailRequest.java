package app.game.info;

import app.data.home.GameHomeData;
import lib.net.request.ValueRequest;

/**
 * Everything the game detail screen shows at once (game/info/detail): the follow state, the detail,
 * games of the same category and recommended games, each a nested result of its own.
 */
public class GameDetailRequest extends ValueRequest<GameHomeData> {

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/detail";
    }
}
