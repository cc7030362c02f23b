package app.main.client.view.game.discover;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;

import app.presenter.ListPresenter;
import app.presenter.PagedListPresenter;

/**
 * Screen side of the discover ranking rows (GameDiscoverRankList).
 */
public interface GameDiscoverRankView extends ListPresenter, PagedListPresenter<GameDiscoverRankBean> {
}
