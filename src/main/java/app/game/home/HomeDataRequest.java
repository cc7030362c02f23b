package app.game.home;

import app.data.home.HomeData;
import lib.net.request.ValueRequest;

/**
 * Sets no parameters and reads the first home page in one reply from home/data: the top, middle
 * and bottom ads, the discover sections and the donation orders.
 */
public class HomeDataRequest extends ValueRequest<HomeData> {

    @Override
    public String getUrl() {
        return "home/data";
    }
}
