/*
 * Loads pages of games from the same category as the game whose id arrives under the "_id"
 * argument, and passes each page to the inherited page callback.
 */
package app.game.detail3;

import android.os.Bundle;

import app.game.detail2.SameCategoryRequest;
import app.game.list.GameInfoListBase;

public class GameAppListPresenter extends GameInfoListBase {

    public String gameId;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Bundle.getString returns null when "_id" is absent, and loadPage sends that value
        // unchanged with every page request.
        this.gameId = this.bundle.getString("_id");
    }

    @Override
    public void loadPage(int curView) {
        SameCategoryRequest request = new SameCategoryRequest();
        request.setGameId(this.gameId);
        // 设置请求页数
        request.setPage(curView);
        sendRequest(request, this.pageCallback);
    }
}
