package app.search.request;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;

import lib.net.request.ListRequest;

/**
 * The hot search words shown before the user has typed a search.
 */
public class HotKeywordRequest extends ListRequest<GameSearchHotKeywordBean> {

    @Override
    public String getUrl() {
        return "game/info/hotKeyword";
    }
}
