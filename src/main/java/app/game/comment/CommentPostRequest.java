/*
 * Posts a comment to game/comment/comment and expects a CommentBean back; the game id, parent id,
 * content and extra text all go into RequestParams.
 */
package app.game.comment;

import com.dalbera.lib.bean.comment.CommentBean;

import lib.net.request.ValueRequest;

public class CommentPostRequest extends ValueRequest<CommentBean> {

    public void setParentId(String parentId) {
        RequestParams.parentId = parentId;
    }

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    public void setContent(String content) {
        RequestParams.content = content;
    }

    /**
     * Extra is passed through as a string; this class does not build it or check it.
     */
    public void setExtra(String extra) {
        RequestParams.extra = extra;
    }

    @Override
    public String getUrl() {
        return "game/comment/comment";
    }
}
