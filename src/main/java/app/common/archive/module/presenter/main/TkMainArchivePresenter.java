package app.common.archive.module.presenter.main;

import app.common.archive.module.listener.tab.OnArchiveTabClickListener;
import app.paging.BasePresenter;

/**
 * The archive tab of the in-game tool. It loads nothing itself: its tabs (mine, top, newest) are
 * pages that load their own lists.
 */
public class TkMainArchivePresenter extends BasePresenter<OnArchiveTabClickListener> {
}
