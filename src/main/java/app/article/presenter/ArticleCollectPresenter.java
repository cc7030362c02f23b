/*
 * Tracks and flips whether one article, identified by the "_id" bundle entry, is collected.
 * loadData asks the server for the current flag only when a user is logged in, caching it in
 * collected and showing it. toggleCollect reads that cached flag to pick the cancel or the collect
 * request, and each success flips the cache and refreshes the view. onCreate must run before
 * either method, or the requests carry a null article id.
 */
package app.article.presenter;

import android.os.Bundle;

import com.dalbera.lib.app.LibApplication;

import app.article.request.CancelCollectRequest;
import app.article.request.CollectFlagRequest;
import app.article.request.CollectRequest;
import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.paging.choice.ActionPresenter;

import app.article.contract.ArticleCollectView;
import app.net.callback.RequestCallback;

public class ArticleCollectPresenter extends ActionPresenter<ArticleCollectView> {
    private String articleId;
    /**
     * False until the flag request succeeds, so a toggle made before then, or while logged out,
     * sends a collect request.
     */
    private boolean collected;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        articleId = bundle.getString("_id");
    }

    @Override
    public void loadData() {
        super.loadData();
        if (LibApplication.instance.isUserLoggedIn()) {
            CollectFlagRequest collectFlagRequest = new CollectFlagRequest();
            collectFlagRequest.setArticleId(articleId);

            // Only success is handled here; if the flag request fails, the cached flag and the
            // shown state stay as they were.
            requestData(collectFlagRequest, new RequestCallback<Boolean>() {
                @Override
                public void onSuccess(ResultBean<Boolean> result) {
                    collected = result.data;
                    view.showCollectState(collected);
                }
            });
        }
    }


    public void toggleCollect() {
        if (collected) {
            CancelCollectRequest cancelCollectRequest = new CancelCollectRequest();
            cancelCollectRequest.setArticleId(articleId);

            requestData(cancelCollectRequest, new RequestCallback<String>() {
                @Override
                public void onSuccess(ResultBean<String> result) {
                    collected = false;
                    view.showCollectState(collected);
                }

                @Override
                public void onError(ResultBean<String> result) {
                    // The flag is left unchanged on error, so the view keeps showing the previous
                    // state while the server message is toasted.
                    EventTracker.getInstance().showToast(result.msg);
                }
            });
        } else {
            CollectRequest collectRequest = new CollectRequest();
            collectRequest.setArticleId(articleId);

            requestData(collectRequest, new RequestCallback<String>() {
                @Override
                public void onSuccess(ResultBean<String> result) {
                    collected = true;
                    view.showCollectState(collected);
                }

                @Override
                public void onError(ResultBean<String> result) {
                    EventTracker.getInstance().showToast(result.msg);
                }
            });
        }
    }

}
