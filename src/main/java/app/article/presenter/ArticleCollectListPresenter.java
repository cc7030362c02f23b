/*
 * Fetches one page of the collected-article list: the page number is set on a collect-list
 * request, and the response goes to the inherited pageCallback that the paged base class supplies.
 */
package app.article.presenter;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.article.request.CollectListRequest;

import app.article.contract.ArticleCollectListView;
import lib.net.request.ListRequest;

public class ArticleCollectListPresenter extends ArticleItemPresenter<ArticleCollectListView> {

    @Override
    public void loadPage(int page) {
        ListRequest<ArticleItemBean> request = new CollectListRequest();
        request.setPage(page);

        requestData(request, pageCallback);
    }

}
