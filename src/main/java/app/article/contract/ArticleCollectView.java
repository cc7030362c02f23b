package app.article.contract;

/**
 * Screen side of an article's collect button (ArticleCollectPresenter).
 */
public interface ArticleCollectView {

    /**
     * Shows whether the signed-in user has collected the article.
     */
    void showCollectState(boolean collected);
}
