/*
 * Base list that pages games by a "code" argument. It sends an AppConfigProvider request with the
 * code and page number to the inherited pageCallback, and subclasses may override loadPage to use
 * other requests.
 */
package app.game.list;

import android.os.Bundle;

import app.game.callback.GameListCallback;
import app.config.AppConfigProvider;

public class GameCodeList<IModel extends GameListCallback> extends GameInfoListBase<IModel> {

    public String code = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = arguments.getString("code");
    }

    @Override
    public void loadPage(int page) {
        AppConfigProvider configProvider = new AppConfigProvider();
        configProvider.setCode(code);
        configProvider.setPage(page);
        request(configProvider, pageCallback);
    }
}
