package app.game.callback.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import app.event.EventManager;
import app.presenter.PagedListPresenter;

/**
 * View of the comment detail screen (GameCommentList): the comment itself, then its replies as a
 * paged list. It also hears replies posted to the comment elsewhere.
 */
public interface CommentCallback extends PagedListPresenter<CommentItemBean>, EventManager.CommentUpdateListener {

    /**
     * Shows the comment.
     *
     * @param update whether the screen's content shows now (as when the comment was loaded)
     */
    void bindComment(CommentItemBean comment, boolean update);
}
