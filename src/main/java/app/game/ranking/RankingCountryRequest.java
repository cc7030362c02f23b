/*
 * Fetches a CountryListBean from ranking/country and takes no parameters of its own.
 */
package app.game.ranking;

import app.data.config.platform.CountryListBean;

import lib.net.request.ValueRequest;

public class RankingCountryRequest extends ValueRequest<CountryListBean> {
    
    @Override
    public String getUrl() {
        return "ranking/country";
    }
}
