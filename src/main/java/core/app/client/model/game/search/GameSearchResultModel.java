package core.app.client.model.game.search;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import java.util.List;

import app.presenter.PagedListPresenter;

/**
 * View of one tab of search results (GameSearchResultPresenter): the paged games, the tab's sort
 * choices, and the recommended games shown when the search finds nothing.
 */
public interface GameSearchResultModel extends PagedListPresenter<GameInfoAndTagBean> {

    void setGameSortTypeBeanList(List<GameSortTypeBean> beans);

    void showRecommend(GameDiscoverItemBean bean);

    void hideRecommend();
}
