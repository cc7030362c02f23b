package app.ui.home.ranking;

import app.view.BaseView;

/**
 * The pager of ranking lists of one section and tab (RankingSection); it needs nothing beyond the
 * common screen steps and the pager callbacks of its base.
 */
public interface RankingSectionView extends BaseView {
}
