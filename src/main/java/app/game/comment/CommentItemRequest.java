/*
 * Fetches a CommentItemBean for one comment id.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import lib.net.request.ValueRequest;

public class CommentItemRequest extends ValueRequest<CommentItemBean>{

    public void setCommentId(String commentId) {
        RequestParams.commentId = commentId;
    }

    /**
     * Returns the inherited apiUrl as it stands; this class never assigns it, so the endpoint is
     * whatever that field holds.
     */
    @Override
    public String getUrl() {
        return apiUrl;
    }
}
