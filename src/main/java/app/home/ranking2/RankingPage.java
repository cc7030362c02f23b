/*
 * RankingPageView presenter that adds nothing to BasePresenter.
 */
package app.home.ranking2;

import app.paging.BasePresenter;

import app.ui.home.RankingPageView;

public class RankingPage extends BasePresenter<RankingPageView> {
}
