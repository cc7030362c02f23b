package app.article.contract;

/**
 * Screen side of the articles of a category (ArticleListPresenter).
 */
public interface ArticleListView extends ArticleItemView {
}
