/*
 * Sends a game id through RequestParams to mini/game/open and expects a String back.
 */
package app.mini.game;

import lib.net.request.ValueRequest;

public class MiniGameOpenRequest extends ValueRequest<String> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "mini/game/open";
    }
}
