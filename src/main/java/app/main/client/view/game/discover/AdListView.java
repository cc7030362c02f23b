package app.main.client.view.game.discover;

import com.dalbera.android.bean.ad.AdBean;

import app.presenter.ListPresenter;
import app.presenter.PageListener;

/**
 * Screen side of the discover ad pager (AdList).
 */
public interface AdListView extends ListPresenter, PageListener<AdBean> {
}
