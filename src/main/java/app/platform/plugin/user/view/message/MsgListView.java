package app.platform.plugin.user.view.message;

import app.presenter.ListPresenter;
import app.presenter.PagedListPresenter;

/**
 * A page of one message list (system messages, replies to the user's comments, praises).
 */
public interface MsgListView<T> extends ListPresenter, PagedListPresenter<T> {
}
