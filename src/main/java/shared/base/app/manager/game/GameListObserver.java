package shared.base.app.manager.game;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

/**
 * Hears a game list that a manager keeps (e.g. AppUpdateManager's games with an update) change.
 */
public interface GameListObserver {

    /**
     * @param operatorType 0 when the game was added or replaced, 1 when it was removed
     */
    void onUpdateItem(GameInfoAndTagBean bean, int operatorType);
}
