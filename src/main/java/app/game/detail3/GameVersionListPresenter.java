/*
 * Loads a game's version update logs page by page for the id taken from the "_id" argument, and
 * passes each page to the inherited callback.
 */
package app.game.detail3;

import android.os.Bundle;

import com.dalbera.lib.bean.game.VersionInfo;

import app.game.detail2.GameUpdateLogsRequest;
import app.core.client.contract.game.detail.UpdateLogCallback;
import app.paging.PagedPresenter;

public class GameVersionListPresenter extends PagedPresenter<UpdateLogCallback, VersionInfo> {

    public String gameId;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Read once, and loadPage sends this id with every page. A missing key gives null.
        this.gameId = this.bundle.getString("_id");
    }

    @Override
    public void loadPage(int curView) {
        GameUpdateLogsRequest request = new GameUpdateLogsRequest();
        request.setGameId(this.gameId);
        request.setPage(curView);
        sendRequest(request, this.pageCallback);
    }
}
