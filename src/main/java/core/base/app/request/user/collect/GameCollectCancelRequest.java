package core.base.app.request.user.collect;

import lib.net.request.ValueRequest;

/**
 * Removes a game from the signed-in user's collection (unfollows it).
 */
public class GameCollectCancelRequest extends ValueRequest<String> {

    @Override
    public String getUrl() {
        return "game/info/cancelFollow";
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }
}
