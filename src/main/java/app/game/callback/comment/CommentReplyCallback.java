package app.game.callback.comment;

import app.presenter.ListPresenter;

/**
 * View of the reply panel (CommentReplyPage): refresh() reports a reply that was sent.
 */
public interface CommentReplyCallback extends ListPresenter {
}
