package app.main.client.data.request.home;

import app.data.home.DiscoverData;
import lib.net.request.ValueRequest;

/**
 * Sets no parameters and reads the first discover page with its banner and popup ads in one
 * reply from discover/data.
 */
public class DiscoverDataRequest extends ValueRequest<DiscoverData> {

    @Override
    public String getUrl() {
        return "discover/data";
    }
}
