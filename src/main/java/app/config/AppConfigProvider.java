package app.config;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

/**
 * One page of a game list the server keeps under a config key (e.g. "newest-games-list",
 * "games-you-may-likes"), from config/gameList with params key and page.
 */
public class AppConfigProvider extends ListRequest<GameInfoAndTagBean> {

    @Override
    public String getUrl() {
        return "config/gameList";
    }

    public AppConfigProvider setKey(String key) {
        params.key = key;
        return this;
    }

    /**
     * The same key, under the names some callers use.
     */
    public AppConfigProvider setCode(String code) {
        return setKey(code);
    }

    public AppConfigProvider setApiName(String apiName) {
        return setKey(apiName);
    }
}
