/*
 * Lists ranked GameInfoAndTagBean entries from ranking/google, with a sort key, a filter key and a
 * numeric type in RequestParams.
 */
package app.game.ranking;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

public class GoogleRankingRequest extends ListRequest<GameInfoAndTagBean> {

    /**
     * These are the type numbers for setType; setType does not check that its argument is one of
     * them.
     */
    public static final int RANK_TYPE_1 = 1;
    public static final int RANK_TYPE_2 = 2;
    public static final int RANK_TYPE_3 = 3;
    public static final int RANK_TYPE_4 = 4;

    public void setSortKey(String sortKey) {
        RequestParams.sortKey = sortKey;
    }

    public void setFilterKey(String filterKey) {
        RequestParams.filterKey = filterKey;
    }

    /**
     * The type is stored as text, so RANK_TYPE_3 becomes "3".
     */
    public void setType(int type) {
        RequestParams.type = String.valueOf(type);
    }


    @Override
    public String getUrl() {
        return "ranking/google";
    }
}
