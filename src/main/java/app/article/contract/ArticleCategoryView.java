package app.article.contract;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import java.util.List;

/**
 * Screen side of the article categories (ArticleCategoryPresenter).
 */
public interface ArticleCategoryView {

    void showCategories(List<ArticleCategoryBean> categories);

    /**
     * The categories could not be loaded.
     */
    void showError();
}
