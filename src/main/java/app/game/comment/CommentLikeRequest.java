/*
 * Sends one comment id to v1.8/game/comment/like.
 */
package app.game.comment;

import lib.net.request.ValueRequest;

/**
 * String is final, so T can only be String; the type parameter lets CommentCancelPraiseRequest
 * extend this class.
 */
public class CommentLikeRequest<T extends String> extends ValueRequest<T> {

    public void setCommentId(String commentId) {
        RequestParams.commentId = commentId;
    }

    @Override
    public String getUrl() {
        return "v1.8/game/comment/like";
    }
}
