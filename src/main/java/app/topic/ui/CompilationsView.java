package app.topic.ui;

import com.dalbera.android.bean.game.topic.CompilationsItem;

import app.presenter.PagedListPresenter;

/**
 * View of the topic list (CompilationsPresenter): the paged topics.
 */
public interface CompilationsView extends PagedListPresenter<CompilationsItem> {
}
