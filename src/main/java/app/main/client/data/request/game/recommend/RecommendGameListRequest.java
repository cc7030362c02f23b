package app.main.client.data.request.game.recommend;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

import lib.net.request.ValueRequest;

/**
 * A few recommended games, shown where a list or a search has nothing of its own.
 */
public class RecommendGameListRequest extends ValueRequest<List<GameInfoAndTagBean>> {

    @Override
    public String getUrl() {
        return "game/info/recommend";
    }
}
