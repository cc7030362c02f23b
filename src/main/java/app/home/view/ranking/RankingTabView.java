package app.home.view.ranking;

import app.presenter.PagerListener;

/**
 * Screen side of the ranking tab pager (RankingTabPage).
 */
public interface RankingTabView extends PagerListener {
}
