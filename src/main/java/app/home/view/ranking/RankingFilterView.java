package app.home.view.ranking;

import app.presenter.PagerListener;

/**
 * Screen side of the ranking filter pager (RankingFilterPage).
 */
public interface RankingFilterView extends PagerListener {
}
