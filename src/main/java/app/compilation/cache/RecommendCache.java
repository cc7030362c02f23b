package app.compilation.cache;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended games shown when a search finds nothing. They are loaded once per search screen
 * (the screen clears the cache when it opens) and then reused for every empty result.
 */
public class RecommendCache {

    private static final RecommendCache INSTANCE = new RecommendCache();

    private final List<GameInfoAndTagBean> games = new ArrayList<>();

    public static RecommendCache getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the cached games; empty when none are cached.
     */
    public synchronized List<GameInfoAndTagBean> getGames() {
        return new ArrayList<>(games);
    }

    public synchronized void setGames(List<GameInfoAndTagBean> list) {
        games.clear();
        if (list != null) {
            games.addAll(list);
        }
    }

    public synchronized void clear() {
        games.clear();
    }
}
