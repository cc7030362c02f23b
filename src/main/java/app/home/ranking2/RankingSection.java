/*
 * RankingSectionView presenter that adds nothing to ListPresenter.
 */
package app.home.ranking2;

import app.paging.ListPresenter;

import app.ui.home.ranking.RankingSectionView;

public class RankingSection extends ListPresenter<RankingSectionView> {
}
