/*
 * Shows one comment with its paged replies. onCreate reads the comment id and two flags from the
 * arguments. loadData fetches the comment, translates it for the current language, binds it with
 * flag and only then loads reply page 1, so a failed comment fetch shows an error and loads no
 * replies. Each reply page is translated before the base class consumes it.
 */
package app.game.comment2;

import android.os.Bundle;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.ArrayDataBean;

import app.bean.ResultBean;
import app.comment.CommentTranslateCache;
import app.core.LanguageManager;
import app.game.callback.comment.CommentCallback;
import app.game.comment.CommentItemRequest;
import app.game.comment.CommentReplyListRequest;
import app.net.callback.RequestCallback;
import app.paging.PagedPresenter;

public class GameCommentList extends PagedPresenter<CommentCallback, CommentItemBean> {

    public String commentId;
    public boolean gameMode;
    public boolean flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentId = arguments.getString("_id");
        flag = arguments.getBoolean("flag");
        gameMode = arguments.getBoolean("is_game");
    }

    /**
     * These two accessors only expose the "is_game" and "flag" arguments to callers.
     */
    public boolean isGame() {
        return gameMode;
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    public void loadData() {
        CommentItemRequest request = new CommentItemRequest();
        request.setUrl("game/comment/getComment");
        request.setCommentId(String.valueOf(commentId));
        request(request, new RequestCallback<CommentItemBean>() {
            @Override
            public void onFailure(ResultBean<CommentItemBean> data) {
                super.onFailure(data);
                showError(data.msg);
            }

            @Override
            public void onSuccess(ResultBean<CommentItemBean> data) {
                super.onSuccess(data);
                String languageCode = LanguageManager.getInstance().getCurrentLangCode();
                CommentTranslateCache.getInstance().translateIfNeeded(languageCode, data.data);
                view.bindComment(data.data, flag);
                // The first reply page is requested only once the comment has been bound.
                loadPage(1);
            }
        });
    }

    @Override
    public void loadPage(int page) {
        CommentReplyListRequest request = new CommentReplyListRequest();
        request.setUrl("game/comment/replyList");
        request.setCommentId(String.valueOf(commentId));
        request.setPage(page);
        request(request, pageCallback);
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<CommentItemBean>> data, boolean fromCache) {
        // Translation runs before super.requestPage, so it happens before the page reaches the
        // base class.
        CommentTranslateCache.getInstance().translateComments(data.data.list);
        super.requestPage(data, fromCache);
    }
}
