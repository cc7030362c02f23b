/*
 * Lists GameInfoAndTagBean entries from game/info/getGameByPublisher for a publisher id and name
 * written into RequestParams.
 */
package app.game.info;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class GameByPublisherRequest extends ListRequest<GameInfoAndTagBean> {

    /**
     * The publisher name goes into the generic name field rather than into a field of its own.
     */
    public void setPublisherName(String name) {
        RequestParams.name = name;
    }

    public void setPublisherId(String publisherId) {
        RequestParams.publisherId = publisherId;
    }

    @Override
    public String getUrl() {
        return "game/info/getGameByPublisher";
    }
}
