/*
 * Holds a comment id, parent id and content in RequestParams for a CommentBean result; it does not
 * override getUrl, so its endpoint comes from the superclass.
 */
package app.game.comment;

import com.dalbera.lib.bean.comment.CommentBean;

import lib.net.request.ValueRequest;

public class CommentDetailRequest extends ValueRequest<CommentBean> {

    public void setCommentId(String commentId) {
        RequestParams.commentId = commentId;
    }

    public void setParentId(String parentId) {
        RequestParams.parentId = parentId;
    }

    public void setContent(String content) {
        RequestParams.content = content;
    }
}
