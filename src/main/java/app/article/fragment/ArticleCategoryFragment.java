/*
 * Builds a two-page tabbed screen for one article category. initPages makes one
 * ArticleListFragment per entry of ACTIONS, each carrying this fragment's own "_id" argument and
 * its action, and hands it to the presenter. Categories the presenter delivers fill a popup, which
 * the toolbar menu opens just below the toolbar to switch to another category.
 */
package app.article.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import app.article.contract.ArticleCategoryView;
import app.article.presenter.ArticleCategoryPresenter;
import app.article.request.ArticleListRequest;
import app.article.view.CategoryPopupView;
import app.fragment2.ViewPager2TabFragment;
import app.ui.item.CategoryPagerBinding;

import java.util.List;

import net.playmods.R;

/**
 * The articles of one category ("_id"), latest and hot; the categories popup opens another one.
 */
public class ArticleCategoryFragment extends ViewPager2TabFragment<ArticleCategoryPresenter, CategoryPagerBinding> implements ArticleCategoryView {

    /**
     * Each entry becomes one page, in this order, so page 0 is latest and page 1 is hot.
     */
    public static final String[] ACTIONS = {ArticleListRequest.LATEST_ACTION, ArticleListRequest.HOT_ACTION};

    public CategoryPopupView popupView = new CategoryPopupView();

    @Override
    public void initPages() {
        tabTitlesRes = R.array.article_list_tabs;
        for (String action : ACTIONS) {
            ArticleListFragment fragment = new ArticleListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            // Every page reads the same category id from this fragment's arguments; only the
            // action differs.
            bundle.putString("_id", getArguments().getString("_id"));
            bundle.putString("action", action);
            fragment.setArguments(bundle);
            presenter.addFragment(fragment);
        }
    }

    @Override
    public void showCategories(List<ArticleCategoryBean> categories) {
        // The context is set on each delivery, before the list is filled.
        popupView.setContext(activity);
        popupView.populateCategories(categories);
    }

    /**
     * A failed category load leaves the popup as it was.
     */
    @Override
    public void showError() {
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_article_category;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_article_categories == item.getItemId()) {
            popupView.setAnchorView(toolbar);
            popupView.setGravity(Gravity.TOP | Gravity.END);
            // The offset is the toolbar's bottom edge, so with top and end gravity the popup opens
            // at the right end just under the toolbar.
            popupView.setYOffset(toolbar.getBottom());
            popupView.show(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPageName() {
        return "ArticleCategoryFragment";
    }
}
