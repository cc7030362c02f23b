/*
 * Sends a game id to an endpoint chosen by the caller and expects a String result.
 */
package app.game.detail2;

import lib.net.request.ValueRequest;

public class GameUrlRequest extends ValueRequest<String> {

    public String url;

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Overrides the base setUrl to keep the value in this class; getUrl returns null until setUrl
     * has been called.
     */
    @Override
    public void setUrl(String builderUrl) {
        url = builderUrl;
    }
}
