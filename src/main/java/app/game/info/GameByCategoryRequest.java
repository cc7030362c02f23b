/*
 * Lists GameInfoAndTagBean entries from game/info/getGameByCategory for a category id and name.
 */
package app.game.info;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class GameByCategoryRequest extends ListRequest<GameInfoAndTagBean> {

    public void setCategoryId(String categoryId) {
        RequestParams.categoryId = categoryId;
    }

    /**
     * Writes RequestParams.name, the same field that GameByPublisherRequest fills with a publisher
     * name.
     */
    public void setCategoryName(String name) {
        RequestParams.name = name;
    }

    @Override
    public String getUrl() {
        return "game/info/getGameByCategory";
    }
}
