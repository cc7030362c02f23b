/*
 * Lists GameInfoAndTagBean entries from ranking/pm for an area id, a sort key and a type, all
 * stored in RequestParams.
 */
package app.game.ranking;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class PmRankingRequest extends ListRequest<GameInfoAndTagBean> {

    public void setAreaId(String areaId) {
        RequestParams.areaId = areaId;
    }

    public void setSortKey(String sortKey) {
        RequestParams.sortKey = sortKey;
    }

    /**
     * Converts the int to text, so setType(2) stores "2"; no range is checked.
     */
    public void setType(int type) {
        RequestParams.type = String.valueOf(type);
    }

    @Override
    public String getUrl() {
        return "ranking/pm";
    }
}
