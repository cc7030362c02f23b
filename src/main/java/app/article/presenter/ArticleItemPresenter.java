/*
 * Binds the paged presenter base to article items, giving the article list presenters one shared
 * item type and view contract.
 */
package app.article.presenter;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.paging.PagedPresenter;

import app.article.contract.ArticleItemView;

public class ArticleItemPresenter<Model extends ArticleItemView> extends PagedPresenter<Model, ArticleItemBean> {

}
