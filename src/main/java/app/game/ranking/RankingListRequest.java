/*
 * Fetches a GameDiscoverRankBean from ranking/list without setting any parameters.
 */
package app.game.ranking;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;

import lib.net.request.ValueRequest;

public class RankingListRequest extends ValueRequest<GameDiscoverRankBean> {

    @Override
    public String getUrl() {
        return "ranking/list";
    }
}
