package app.game.callback.comment;

import app.presenter.ListPresenter;

/**
 * View of the page that posts a review (CommentSubmitPage); a posted review closes it.
 */
public interface CommentSubmitCallback extends ListPresenter {
}
