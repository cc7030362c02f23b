/*
 * Binds ListPresenter to a DiscoverTabView, adding no behaviour of its own.
 */
package app.game.discover;

import app.main.client.view.game.discover.DiscoverTabView;
import app.paging.ListPresenter;

public class DiscoverTabList extends ListPresenter<DiscoverTabView> {

}
