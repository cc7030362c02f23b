/*
 * Lists the user's collected articles through the shared list base: ArticleCollectListPresenter
 * supplies the paged data, each row is an ArticleItemHolder on the article card layout, and a tap
 * passes the row's bean to ArticleNavigator, which opens its detail page.
 */
package app.article.fragment;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.article.contract.ArticleCollectListView;
import app.article.holder.ArticleItemHolder;
import app.article.navigate.ArticleNavigator;
import app.article.presenter.ArticleCollectListPresenter;
import app.fragment2.BaseListFragment;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentTopicListBinding;

import net.playmods.R;

/**
 * The articles the user has collected. A tap opens the article.
 */
public class ArticleCollectListFragment extends BaseListFragment<ArticleCollectListPresenter, ArticleItemBean, FragmentTopicListBinding> implements ArticleCollectListView {

    @Override
    public void onItemClick(View view, int position, ArticleItemBean article) {
        ArticleNavigator.openArticle(activity, article);
    }

    @Override
    public String getPageName() {
        return "ArticleCollectListFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int viewTypes) {
        // viewTypes is not read: every row uses the same card layout as the category article
        // lists.
        return R.layout.fragment_home_item_card_article_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewTypes) {
        // The holder gets the adapter along with the row view it binds.
        return new ArticleItemHolder(view, adapter);
    }
}
