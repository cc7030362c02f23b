/*
 * Paged article-list request; the three constants are action paths that callers pass to setAction,
 * the plain list one being the list presenter's default, and setTargetId stores the target id in
 * RequestParams.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleItemBean;

import lib.net.request.ListRequest;

public class ArticleListRequest extends ListRequest<ArticleItemBean> {

    public static final String LIST_ACTION = "article/list";
    public static final String HOT_ACTION = "article/hot";
    public static final String LATEST_ACTION = "article/latest";

    public void setTargetId(String targetId) {
        RequestParams.targetId = targetId;
    }

}
