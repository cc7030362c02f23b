package app.listener;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

/**
 * Told when the state of a game (download, install, update) changes.
 */
public interface GameInfoListener {

    void onGameInfoUpdated(GameInfoAndTagBean bean, int type);
}
