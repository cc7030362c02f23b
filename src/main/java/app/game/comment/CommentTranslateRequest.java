/*
 * Asks v1.8/game/comment/translate about one comment and reads the answer into a FeedbackContent;
 * setCommentId returns this so calls can chain.
 */
package app.game.comment;

import app.data.config.feedback.FeedbackContent;

import lib.net.request.ValueRequest;

public class CommentTranslateRequest extends ValueRequest<FeedbackContent> {

    public CommentTranslateRequest setCommentId(String commentId) {
        RequestParams.commentId = commentId;
        return this;
    }

    @Override
    public String getUrl() {
        return "v1.8/game/comment/translate";
    }
}
