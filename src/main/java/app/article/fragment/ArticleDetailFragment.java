/*
 * Shows an article's web page through the web base and adds a collect item to the toolbar menu. A
 * tap on it asks ArticleCollectPresenter to toggle, and the presenter's answer comes back through
 * showCollectState, which checks or unchecks that item.
 */
package app.article.fragment;

import android.view.MenuItem;

import app.article.contract.ArticleCollectView;
import app.article.presenter.ArticleCollectPresenter;
import app.fragment3.BaseWebFragment;

import net.playmods.R;

import ui.binding.item.WebViewBinding;

/**
 * One article: its web page ("url" argument) with a collect button for the article ("_id").
 */
public class ArticleDetailFragment extends BaseWebFragment<ArticleCollectPresenter, WebViewBinding> implements ArticleCollectView {

    @Override
    public int getMenuResId() {
        return R.menu.menu_article_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_collect == item.getItemId()) {
            // The menu item is not changed here; it follows the presenter's report.
            presenter.toggleCollect();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCollectState(boolean collected) {
        toolbar.setMenuItemChecked(R.id.menu_collect, collected);
    }

    @Override
    public String getPageName() {
        return "ArticleDetailFragment";
    }
}
