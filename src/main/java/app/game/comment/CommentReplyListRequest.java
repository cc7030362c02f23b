/*
 * Lists CommentItemBean replies under one comment id; it has no getUrl override, so the endpoint
 * comes from ListRequest.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import lib.net.request.ListRequest;

public class CommentReplyListRequest extends ListRequest<CommentItemBean> {

    public void setCommentId(String commentId) {
        RequestParams.commentId = commentId;
    }
}
