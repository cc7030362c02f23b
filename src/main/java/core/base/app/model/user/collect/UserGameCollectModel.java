package core.base.app.model.user.collect;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

import app.common.base.view.DataListView;

/**
 * The collected games list as its presenter sees it.
 */
public interface UserGameCollectModel extends DataListView<GameInfoAndTagBean> {

    /**
     * The game (id as text) is no longer collected; its row goes.
     */
    void onGameFollowChange(String gameId);
}
