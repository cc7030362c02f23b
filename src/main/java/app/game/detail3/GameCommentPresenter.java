/*
 * Loads a game's comments in two stages. The first load requests the game's star-range summary and
 * hands it to the view. It then starts the inherited paged loading. The state field drives the
 * stages: STATE_NONE fetches stars, and STATE_STARRED goes straight to paging. STATE_LOADED is set
 * once a page arrives, and loadComments then matches no case and does nothing. reloadStarred and
 * setSortKeyAndReload put the state back to STATE_STARRED, so comments are fetched again with the
 * current sortKey and gameId.
 */
package app.game.detail3;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.CommentStarBean;
import com.dalbera.lib.bean.ArrayDataBean;

import app.bean.ResultBean;
import app.comment.CommentTranslateCache;
import app.game.comment.CommentListRequest;
import app.game.comment.CommentStarRangeRequest;
import app.core.client.contract.game.detail.CommentListCallback;
import app.net.callback.RequestCallback;
import app.paging.PagedPresenter;

public class GameCommentPresenter extends PagedPresenter<CommentListCallback, CommentItemBean> {

    public static final int STATE_NONE = 0;
    public static final int STATE_STARRED = 1;
    public static final int STATE_LOADED = 2;
    public String gameId;
    public int state = STATE_NONE;
    /**
     * Sent as the sort type on every page request. The empty default is used until
     * setSortKeyAndReload replaces it.
     */
    public String sortKey = "";

    @Override
    public void loadData() {
        loadComments(false);
    }

    @Override
    public void loadPage(int curView) {
        CommentListRequest request = new CommentListRequest();
        request.setPage(curView);
        request.setSortType(this.sortKey);
        request.setGameId(this.gameId);
        sendRequest(request, this.pageCallback);
    }

    public void reloadStarred() {
        this.state = STATE_STARRED;
        loadComments(true);
    }

    public void loadComments(boolean reload) {
        // No case handles STATE_LOADED, so loadData after a page has arrived sends nothing until
        // reloadStarred resets the state.
        switch (this.state) {
            case STATE_NONE: {
                /*拉取评论星级*/
                CommentStarRangeRequest request = new CommentStarRangeRequest();
                request.setGameId(this.gameId);
                sendRequest(request, new RequestCallback<CommentStarBean>() {
                    @Override
                    public void onError(ResultBean<CommentStarBean> resultBean) {
                        super.onError(resultBean);
                        // The state moves on even when the star request fails, so the next load
                        // skips the star request and goes straight to paging.
                        state = STATE_STARRED;
                        if (!reload) {
                            // Without reload, pageCallback gets an empty page result, so the
                            // list shows its failed state.
                            GameCommentPresenter.this.pageCallback.onError(new ResultBean.PageResultBuilder<CommentItemBean>().build());
                        } else {
                            // With reload, the failure does not stop the comments loading:
                            // loadData now takes the STATE_STARRED branch.
                            loadData();
                        }
                    }

                    @Override
                    public void onSuccess(ResultBean<CommentStarBean> resultBean) {
                        super.onSuccess(resultBean);
                        ((CommentListCallback) GameCommentPresenter.this.view).onCommentStarLoaded(resultBean.data);
                        // Set after the view gets the stars, so the loadData call below reaches
                        // super.loadData through the STATE_STARRED branch.
                        state = STATE_STARRED;
                        loadData();
                    }
                });
                break;
            }
            case STATE_STARRED: {
                // Starts the paging machinery in PagedPresenter, which in turn calls loadPage with
                // the page number.
                super.loadData();
                break;
            }
        }
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<CommentItemBean>> resultBean, boolean refresh) {
        // Comments are translated in place before the superclass hands the page to the list. This
        // reads resultBean.data.list directly.
        CommentTranslateCache.getInstance().translateComments(resultBean.data.list);
        super.requestPage(resultBean, refresh);
        // Set only after the superclass has handled the page, so it marks that at least one page
        // has been delivered.
        this.state = STATE_LOADED;
    }

    public void setSortKeyAndReload(String key) {
        this.sortKey = key;
        // Changing the sort key restarts from the STATE_STARRED branch with reload true, so the
        // star summary is not requested again.
        reloadStarred();
    }
}
