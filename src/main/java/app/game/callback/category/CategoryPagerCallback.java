package app.game.callback.category;

import java.util.List;

import app.data.config.filter.GameSortFilter;
import app.presenter.PagerListener;

/**
 * View of a category, tag or publisher pager (CategoryGameList): one tab per filter of the list
 * named by id, type and alias; refresh() shows the load failure.
 */
public interface CategoryPagerCallback extends PagerListener {

    void setupTabs(String id, String type, String alias, List<GameSortFilter> filters);

    void refresh();
}
