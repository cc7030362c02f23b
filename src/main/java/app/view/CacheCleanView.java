package app.view;

import app.bean.AdItem;
import app.presenter.PagedListPresenter;
import app.view.settings.AppClearView;

/**
 * View of the junk cleaner's presenter (CacheCleanFragment): the cleaner screen's reports
 * (AppClearView) on top of the list of groups and files it shows.
 */
public interface CacheCleanView extends AppClearView, PagedListPresenter<AdItem> {
}
