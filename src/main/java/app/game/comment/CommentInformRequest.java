/*
 * Sends a comment id and a reason to v1.8/game/comment/inform for a String result.
 */
package app.game.comment;

import lib.net.request.ValueRequest;

public class CommentInformRequest extends ValueRequest<String> {

    /**
     * Returns this so calls chain, as in new
     * CommentInformRequest().setCommentId(id).setReason(reason).
     */
    public CommentInformRequest setCommentId(String commentId) {
        RequestParams.commentId = commentId;
        return this;
    }

    public CommentInformRequest setReason(String reason) {
        RequestParams.reason = reason;
        return this;
    }

    @Override
    public String getUrl() {
        return "v1.8/game/comment/inform";
    }
}
