/*
 * A ranked game list that numbers each item by its position across all pages, then hands the page
 * to its base list.
 */
package app.home.ranking;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ad.AdType;
import app.bean.ResultBean;
import app.game.list.GameCodeList;
import app.home.view.ranking.RankingView;

public class RankingPage extends GameCodeList<RankingView> {
    public static final int RANKING_TYPE = 3;

    @Override
    public AdType getAdType() {
        return AdType.HOME_RANKING;
    }

    @Override
    public boolean isRanked() {
        return true;
    }

    @Override
    public int getPosition() {
        return RANKING_TYPE;
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result, boolean firstPage) {
        // Rank index across pages of 10 items
        int size = result.data.list.size();
        for (int i = 0; i < size; i++) {
            // The index is zero-based and assumes 10 items per page. For example, item 0 on page 2
            // gets 10, and item 9 on page 1 gets 9.
            result.data.list.get(i).index = (result.data.currentPage - 1) * 10 + i;
        }
        // Indexes are set before the base call, so the base receives items that are already
        // numbered.
        super.requestPage(result, firstPage);

        if (result.data.list.isEmpty()) {
        }
    }
}
