/*
 * Builds its tabs from data rather than in initPages: the first category list the presenter
 * delivers becomes one ArticleListFragment per category, with tab titles from the category names,
 * and the pager then shows the content and selects the first tab. The menu opens the
 * collected-articles screen.
 */
package app.article.fragment;

import android.os.Bundle;
import android.view.MenuItem;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import app.article.contract.ArticleCategoryView;
import app.article.presenter.ArticleCategoryPresenter;
import app.fragment2.ViewPager2TabFragment;
import app.launcher.ActivityLauncher;
import app.ui.item.CategoryPagerBinding;

import java.util.List;

import net.playmods.R;

/**
 * The articles home: one tab of articles for each category, and the way to the collected ones.
 */
public class ArticleMainFragment extends ViewPager2TabFragment<ArticleCategoryPresenter, CategoryPagerBinding> implements ArticleCategoryView {

    @Override
    public void initPages() {
    }

    @Override
    public void showCategories(List<ArticleCategoryBean> categories) {
        // tabBound makes the pages build once; any later delivery of categories is ignored, so
        // tabs and pages are never added twice.
        if (tabBound) {
            return;
        }
        tabBound = true;
        String[] tabs = new String[categories.size()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = categories.get(i).name;
            ArticleListFragment fragment = new ArticleListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            // Only the category id is passed; no action argument is set, unlike the pages of the
            // category screen.
            bundle.putString("_id", categories.get(i).id);
            fragment.setArguments(bundle);
            presenter.addFragment(fragment);
        }
        tabWidget.setStringArray(tabs);
        // The adapter gets the presenter's page list only after every page is added, so the pager
        // redraws once.
        pagerAdapter.setFragments(presenter.getFragments());
        showContent();
        selectPage(0);
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_article_main;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_article_collected == item.getItemId()) {
            ActivityLauncher.start(activity, ArticleCollectListFragment.class, item.getTitle().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPageName() {
        return "ArticleMainFragment";
    }
}
