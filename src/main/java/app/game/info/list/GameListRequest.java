package app.game.info.list;

import java.util.List;

import app.data.config.filter.GameSortFilter;
import lib.net.request.ValueRequest;

/**
 * The tabs of a game list (category, tag, area, publisher or search result): each tab with its
 * filter code and sort choices. The list is named by its id and type.
 */
public class GameListRequest extends ValueRequest<List<GameSortFilter>> {

    public void setId(String id) {
        params.id = id;
    }

    public void setType(String type) {
        params.type = type;
    }

    @Override
    public String getUrl() {
        return "game/info/filter";
    }
}
