package app.main.client.data.request.game.discover;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import lib.net.request.ListRequest;

/**
 * Sets no parameters beyond the page and lists the discover modules from game/info/module.
 */
public class GameDiscoverListRequest extends ListRequest<GameDiscoverItemBean> {

    @Override
    public String getUrl() {
        return "game/info/module";
    }
}
