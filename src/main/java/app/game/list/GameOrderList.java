/*
 * Pages games through GameByPublisherRequest, sending the "_id" argument as the publisher id and
 * "order_by" as the publisher name, with each page going to the inherited pageCallback.
 */
package app.game.list;

import android.os.Bundle;

import app.game.info.GameByPublisherRequest;

public class GameOrderList extends GameInfoListBase {

    public String gameId = "";
    public String orderBy = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys leave null values, replacing the empty defaults.
        gameId = arguments.getString("_id");
        orderBy = arguments.getString("order_by");
    }

    @Override
    public void loadPage(int page) {
        GameByPublisherRequest request = new GameByPublisherRequest();
        request.setPublisherId(gameId);
        request.setPublisherName(orderBy);
        request.setPage(page);
        request(request, pageCallback);
    }
}
