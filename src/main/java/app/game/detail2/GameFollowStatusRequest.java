/*
 * Reads a Boolean from game/info/getGameFollowStatus for the game id set in RequestParams.
 */
package app.game.detail2;

import lib.net.request.ValueRequest;

public class GameFollowStatusRequest extends ValueRequest<Boolean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/getGameFollowStatus";
    }
}
