/*
 * List request for game search on a fixed relative path; setKeyword stores the search text in
 * params.
 */
package app.settings.mod.request;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class GameSearchRequest extends ListRequest<GameInfoAndTagBean> {
    @Override
    public String getUrl() {
        return "game/info/v1.7_1/search";
    }

    public void setKeyword(String keyword) {
        this.params.keyword = keyword;
    }
}
