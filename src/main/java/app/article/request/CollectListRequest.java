/*
 * Paged request for the collected-article list; only the endpoint path is its own, with the page
 * set through the ListRequest base.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleItemBean;

import lib.net.request.ListRequest;

public class CollectListRequest extends ListRequest<ArticleItemBean> {

    @Override
    public String getUrl() {
        return "article/collectList";
    }
}
