package core.app.client.request.game.search;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

/**
 * One page of the games found for a keyword, optionally narrowed to a result tab, a sort choice
 * and a game type.
 */
public class GameSearchRequest extends ListRequest<GameInfoAndTagBean> {

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    public void setTabId(String tabId) {
        params.tabId = tabId;
    }

    public void setSortId(String sortId) {
        params.sortId = sortId;
    }

    public void setFilterType(String filterType) {
        params.filterType = filterType;
    }

    @Override
    public String getUrl() {
        return "game/info/v1.7_1/search";
    }
}
