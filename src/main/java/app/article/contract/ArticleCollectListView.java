package app.article.contract;

/**
 * Screen side of the user's collected articles (ArticleCollectListPresenter).
 */
public interface ArticleCollectListView extends ArticleItemView {
}
