/*
 * A list presenter for the ranking tab view that adds nothing to its base.
 */
package app.home.ranking;

import app.home.view.ranking.RankingTabView;
import app.paging.ListPresenter;

public class RankingTabPage extends ListPresenter<RankingTabView> {
}
