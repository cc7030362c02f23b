/*
 * Lists VersionInfo entries from game/info/getUpdateLogs for the game id placed in RequestParams.
 */
package app.game.detail2;

import com.dalbera.lib.bean.game.VersionInfo;

import lib.net.request.ListRequest;

public class GameUpdateLogsRequest extends ListRequest<VersionInfo> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/getUpdateLogs";
    }
}
