/*
 * Requests a list of GameDiscoverItemBean from game/info/index and sets no parameters of its own.
 */
package app.game.info;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import lib.net.request.ListRequest;

public class GameIndexRequest  extends ListRequest<GameDiscoverItemBean> {

    @Override
    public String getUrl() {
        return "game/info/index";
    }
}
