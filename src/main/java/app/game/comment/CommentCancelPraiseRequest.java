/*
 * Reuses CommentLikeRequest's setCommentId but targets game/comment/cancelPraise instead of the
 * like endpoint.
 */
package app.game.comment;

public class CommentCancelPraiseRequest extends CommentLikeRequest<String>{

    @Override
    public String getUrl() {
        return "game/comment/cancelPraise";
    }
}
