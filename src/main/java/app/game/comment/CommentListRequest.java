/*
 * Requests a list of CommentItemBean entries from game/comment/commentList for one game, with the
 * game id and sort type written into the inherited RequestParams.
 */
package app.game.comment;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import lib.net.request.ListRequest;

public class CommentListRequest extends ListRequest<CommentItemBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    public void setSortType(String sortType) {
        RequestParams.sortType = sortType;
    }

    @Override
    public String getUrl() {
        return "game/comment/commentList";
    }
}
