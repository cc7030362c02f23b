package base.common.app.listener.game;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

/**
 * Hears the delete icon of a game row (GameItemHorizontalHolder) tapped.
 */
public interface ItemDelListener {

    void onItemDel(GameInfoAndTagBean data);
}
