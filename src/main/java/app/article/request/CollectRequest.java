/*
 * Request that marks one article as collected, carrying the article id set through setArticleId to
 * the collect endpoint.
 */
package app.article.request;

import lib.net.request.ValueRequest;

public class CollectRequest extends ValueRequest<String> {

    public void setArticleId(String articleId) {
        RequestParams.articleId = articleId;
    }

    @Override
    public String getUrl() {
        return "article/collect";
    }
}
