/*
 * Request that cancels the collected mark on one article: setArticleId stores the id in
 * RequestParams, and getUrl names the cancel endpoint.
 */
package app.article.request;

import lib.net.request.ValueRequest;

public class CancelCollectRequest extends ValueRequest<String> {

    public void setArticleId(String articleId) {
        RequestParams.articleId = articleId;
    }

    @Override
    public String getUrl() {
        return "article/cancel_collect";
    }
}
