package app.search.ui;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

/**
 * View of RecommendGamesPresenter: the recommended games, or null when they could not be loaded.
 */
public interface RecommendGamesView {
    void showGames(List<GameInfoAndTagBean> games);
}
