/*
 * Article category request whose only behaviour of its own is the relative endpoint path returned
 * by getUrl.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import lib.net.request.ObjectRequest;

public class ArticleCategoryRequest extends ObjectRequest<ArticleCategoryBean> {
    @Override
    public String getUrl() {
        return "article/category";
    }
}
