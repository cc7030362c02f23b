/*
 * Loads the article category list once and hands it to the view: a category request goes through
 * the inherited requestData, and its callback forwards the returned data to showCategories on
 * success or asks the view to show an error on failure.
 */
package app.article.presenter;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import app.article.request.ArticleCategoryRequest;
import app.bean.ResultBean;
import app.paging.ListPresenter;

import app.article.contract.ArticleCategoryView;
import app.net.callback.RequestCallback;

import java.util.List;

public class ArticleCategoryPresenter extends ListPresenter<ArticleCategoryView> {

    @Override
    public void loadData() {
        ArticleCategoryRequest articleCategoryRequest = new ArticleCategoryRequest();
        requestData(articleCategoryRequest, new RequestCallback<List<ArticleCategoryBean>>() {
            @Override
            public void onSuccess(ResultBean<List<ArticleCategoryBean>> result) {
                view.showCategories(result.data);
            }

            @Override
            public void onFailure(ResultBean<List<ArticleCategoryBean>> result) {
                view.showError();
            }
        });
    }
}
