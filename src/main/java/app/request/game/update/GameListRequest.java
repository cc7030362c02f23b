package app.request.game.update;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

/**
 * One page of the games whose name matches a keyword.
 */
public class GameListRequest extends ListRequest<GameInfoAndTagBean> {

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    @Override
    public String getUrl() {
        return "game/info/list";
    }
}
