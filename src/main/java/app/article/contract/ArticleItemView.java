package app.article.contract;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.presenter.PagedListPresenter;

/**
 * Screen side of a paged article list (ArticleItemPresenter and its subclasses).
 */
public interface ArticleItemView extends PagedListPresenter<ArticleItemBean> {
}
