/*
 * Lists MiniGameBean entries from mini/game/getGameByCustomArea for the area id put in
 * RequestParams, and also exposes four fixed section titles as constants.
 */
package app.mini.game;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import lib.net.request.ListRequest;

public class CustomAreaGameRequest extends ListRequest<MiniGameBean> {

    /**
     * These are fixed English text held as constants, not localized resources.
     */
    public static final String POPULAR_GAMES_TITLE = "Popular Games";
    public static final String FEATURED_GAMES_TITLE = "Featured Games";
    public static final String NEW_GAMES_TITLE = "New Games";
    public static final String TOP_GAMES_TITLE = "Top Games";

    public void setAreaId(String areaId) {
        RequestParams.areaId = areaId;
    }

    @Override
    public String getUrl() {
        return "mini/game/getGameByCustomArea";
    }
}
