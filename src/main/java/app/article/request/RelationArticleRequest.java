/*
 * Paged request for the articles related to one game; setGameId puts the game id into
 * RequestParams for the game-info endpoint named by getUrl.
 */
package app.article.request;

import com.dalbera.lib.article.bean.ArticleItemBean;

import lib.net.request.ListRequest;

/**
 * 相关文章
 */
public class RelationArticleRequest extends ListRequest<ArticleItemBean> {

    public void setGameId(String gameId) {
        RequestParams.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return "game/info/relationArticle";
    }
}
