package app.article.fragment;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.article.bean.ArticleItemBean;

import app.article.contract.ArticleListView;
import app.article.holder.ArticleItemHolder;
import app.article.navigate.ArticleNavigator;
import app.article.presenter.ArticleListPresenter;
import app.fragment2.BaseListFragment;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentTopicListBinding;

import net.playmods.R;

/**
 * The articles of one category for one action (latest, hot or the plain list), from the "_id"
 * and "action" arguments. A tap opens the article.
 */
public class ArticleListFragment extends BaseListFragment<ArticleListPresenter, ArticleItemBean, FragmentTopicListBinding> implements ArticleListView {

    @Override
    public void onItemClick(View view, int position, ArticleItemBean article) {
        ArticleNavigator.openArticle(activity, article);
    }

    @Override
    public String getPageName() {
        return "ArticleListFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int viewTypes) {
        return R.layout.fragment_home_item_card_article_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewTypes) {
        return new ArticleItemHolder(view, adapter);
    }
}
