/*
 * Request asking whether one article is collected; it yields a Boolean, and the article id goes
 * into RequestParams through setArticleId.
 */
package app.article.request;

import lib.net.request.ValueRequest;

public class CollectFlagRequest extends ValueRequest<Boolean> {

    public void setArticleId(String articleId) {
        RequestParams.articleId = articleId;
    }

    @Override
    public String getUrl() {
        return "article/collectFlag";
    }
}
