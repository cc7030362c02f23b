/*
 * Binds PagerPresenter to AdBean items and an AdListView, adding nothing else.
 */
package app.game.discover;

import com.dalbera.android.bean.ad.AdBean;

import app.main.client.view.game.discover.AdListView;
import app.paging.PagerPresenter;

public class AdList extends PagerPresenter<AdBean, AdListView> {
}
