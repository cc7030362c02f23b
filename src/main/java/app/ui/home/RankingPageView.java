package app.ui.home;

import app.view.BaseView;

/**
 * One ranking section (RankingPage), holding a tab fragment for games and one for apps; it needs
 * nothing beyond the common screen steps.
 */
public interface RankingPageView extends BaseView {
}
