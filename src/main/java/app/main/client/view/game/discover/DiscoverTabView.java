package app.main.client.view.game.discover;

import app.presenter.PagerListener;

/**
 * Screen side of a discover tab pager (DiscoverTabList).
 */
public interface DiscoverTabView extends PagerListener {
}
