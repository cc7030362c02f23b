package app.core.main.view.minigame;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.presenter.PagedListPresenter;
import app.view.BaseView;

/**
 * One area of mini games (MiniGameListPresenter), loaded page by page.
 */
public interface MiniGameListView extends PagedListPresenter<MiniGameBean>, BaseView {
}
