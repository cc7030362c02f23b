package app.core.main.view.minigame;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import java.util.List;

import app.core.main.util.browser.CustomTabsHelper;
import app.view.BaseView;

/**
 * The mini game screen (TopGamesPresenter): the top games list, opening a game, and the Custom
 * Tabs connection that speeds up opening one.
 */
public interface MiniGamePagerView extends BaseView, CustomTabsHelper.ConnectionCallback {

    /**
     * The top games arrived; an empty list hides their section.
     */
    void showNewGames(List<MiniGameBean> games);

    /**
     * Opens the game and records it as played.
     */
    void onGameClicked(MiniGameBean game);

    /**
     * The message of an empty page was tapped.
     */
    void onEmptyRetry();

    /**
     * The message of a failed load was tapped.
     */
    void onErrorRetry();
}
