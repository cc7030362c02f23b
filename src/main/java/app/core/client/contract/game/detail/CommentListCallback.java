package app.core.client.contract.game.detail;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.CommentStarBean;

import app.event.CommentEventManager;
import app.presenter.PagedListPresenter;

/**
 * View of the reviews tab of a game (GameCommentPresenter): the star summary, then the paged
 * reviews. It also hears reviews the user posts meanwhile.
 */
public interface CommentListCallback extends PagedListPresenter<CommentItemBean>, CommentEventManager.CommentPostListener {

    /**
     * How many reviews gave each number of stars.
     */
    void onCommentStarLoaded(CommentStarBean bean);
}
