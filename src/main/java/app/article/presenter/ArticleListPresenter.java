/*
 * Pages through an article list whose endpoint action and target id come from the creation bundle;
 * each loadPage builds a fresh request and hands the response to the inherited pageCallback.
 */
package app.article.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.article.request.ArticleListRequest;

import app.article.contract.ArticleListView;

public class ArticleListPresenter extends ArticleItemPresenter<ArticleListView> {

    private String action;
    private String targetId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        action = bundle.getString("action");
        targetId = bundle.getString("_id");
    }

    @Override
    public void loadPage(int page) {
        ArticleListRequest articleListRequest = new ArticleListRequest();
        // An absent or empty action falls back to the plain list action and is stored back in the
        // field, so later pages reuse it.
        if (TextUtils.isEmpty(action)) {
            action = ArticleListRequest.LIST_ACTION;
        }
        articleListRequest.setAction(action);
        articleListRequest.setTargetId(targetId);
        articleListRequest.setPage(page);
        requestData(articleListRequest, pageCallback);
    }

    public String getTargetId() {
        return targetId;
    }

}
