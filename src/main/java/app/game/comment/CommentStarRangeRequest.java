/*
 * Fetches a CommentStarBean for one game from game/comment/getStarRange, with the game id passed
 * through the inherited RequestParams.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentStarBean;

import lib.net.request.ValueRequest;

public class CommentStarRangeRequest extends ValueRequest<CommentStarBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/comment/getStarRange";
    }
}
