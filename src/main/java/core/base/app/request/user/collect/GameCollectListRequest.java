package core.base.app.request.user.collect;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

/**
 * One page of the games the signed-in user collected (followed), newest first.
 */
public class GameCollectListRequest extends ListRequest<GameInfoAndTagBean> {

    @Override
    public String getUrl() {
        return "game/info/followList";
    }
}
