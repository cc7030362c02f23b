/*
 * Binds a home-feed card with a title and up to three article rows, each driven by its own
 * ArticleItemHolder. initListeners creates the three child holders over article0 to article2 and
 * sets a title ClickListener. bindData fills one row per entry in articleList, up to three, and
 * hides the rest. Tapping an article opens it through ArticleNavigator and reports the card name
 * to HomeStatistics.a. Tapping the title goes through ViewClickAspect, via a TitleClickInvoker
 * closure, to AdBean.checkAndGoto.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.article.bean.ArticleItemBean;

import app.article.holder.ArticleItemHolder;
import app.article.navigate.ArticleNavigator;
import app.aspect.ViewClickAspect;
import app.callback.PositionedActionListener;
import app.statistics.details.HomeStatistics;
import app.recycler.ItemViewHolder;
import app.ui.item.ArticleCardBinding;
import app.ui.item.ArticleItemBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class HomeItemCardArticleHolder extends ItemViewHolder<GameDiscoverItemBean, ArticleCardBinding> {
    /**
     * Always three entries, filled by initListeners. Index i maps to binding.article0, article1 or
     * article2.
     */
    public ArticleItemHolder[] articleViews;

    public HomeItemCardArticleHolder(ArticleCardBinding articleCardBinding, RecyclerView.Adapter adapter) {

        super(articleCardBinding, adapter);
    }

    //供点击回调访问数据
    public static Context getContext(HomeItemCardArticleHolder holder) {
        return holder.context;
    }

    public static Object getItemBean(HomeItemCardArticleHolder holder) {
        return holder.data;
    }

    public static Context getContextForClick(HomeItemCardArticleHolder holder) {
        return holder.context;
    }

    public static Object getItemBeanForClick(HomeItemCardArticleHolder holder) {
        return holder.data;
    }

    private void bindArticleView(ArticleItemBinding itemBinding, int position) {
        // The child holder shares this holder's adapter and owner.
        ArticleItemHolder itemHolder = new ArticleItemHolder(itemBinding, adapter);
        itemHolder.setOwner(owner);
        articleViews[position] = itemHolder;
    }

    private void hideArticleViews() {
        // Needs all three entries to exist, so initListeners must have run first.
        articleViews[0].itemView.setVisibility(View.GONE);
        articleViews[1].itemView.setVisibility(View.GONE);
        articleViews[2].itemView.setVisibility(View.GONE);
    }

    private void bindArticle(int position) {
        // Reads data, which super.bindData sets, so call this only after that. The position must
        // also be below articleList.size().
        ArticleItemBean itemBean = data.articleList.get(position);
        articleViews[position].bindItem(itemBean, position);
        articleViews[position].setItemActionListener(new PositionedActionListener<ArticleItemBean>() {

            @Override
            public void onItemAction(View view, int position, ArticleItemBean item) {
                ArticleNavigator.openArticle(getContextForClick(HomeItemCardArticleHolder.this), item);
                HomeStatistics.a(new StatisticBean(((GameDiscoverItemBean) getItemBeanForClick(HomeItemCardArticleHolder.this)).name));
            }
        });
    }

    @Override
    public void bindData(GameDiscoverItemBean gameDiscoverItemBean) {
        super.bindData(gameDiscoverItemBean);
        binding.header.titleText.setText(gameDiscoverItemBean.name);
        List<ArticleItemBean> articleList  = gameDiscoverItemBean.articleList;
        // A null list and an empty list both hide all three rows.
        if(articleList == null){
            hideArticleViews();
            return;
        }
        int size = articleList.size();
        if (size == 0) {
            hideArticleViews();
            return;
        }

        // With 2 articles, rows 0 and 1 are bound and article2 is set GONE. With 5 articles, only
        // the first 3 show.
        bindArticle(0);

        if (size > 1) {
            bindArticle(1);
        } else {
            binding.article1.rootLayout.setVisibility(View.GONE);
        }
        if (size > 2) {
            bindArticle(2);
        } else {
            binding.article2.rootLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.header.titleText.setOnClickListener(new ClickListener(this));
        // The holders must exist before bindData calls bindArticle or hideArticleViews.
        articleViews = new ArticleItemHolder[3];
        bindArticleView(binding.article0, 0);
        bindArticleView(binding.article1, 1);
        bindArticleView(binding.article2, 2);

    }

    public HomeItemCardArticleHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public static class ClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart onClickPart;

        public final HomeItemCardArticleHolder holder;

        static {
            initOnClickPart();
        }

        public ClickListener(HomeItemCardArticleHolder holder) {
            this.holder = holder;
        }

        public static void initOnClickPart() {
            Factory factory = new Factory("HomeItemCardArticleHolder.java", ClickListener.class);
            onClickPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemCardArticleHolder$1",
                            "android.view.View", "v", "", "void"), 40);
        }

        /**
         * Passes the holder's context and its bound data to AdBean.checkAndGoto.
         */
        public static final void onClickBody(ClickListener thisClickListener, View view, JoinPoint joinPoint) {
            AdBean.checkAndGoto(getContext(thisClickListener.holder), (AdBean) getItemBean(thisClickListener.holder));
        }

        @Override
        public void onClick(View v) {
            try {
                Object[] fullArgs = new Object[3];
                fullArgs[0] = this;
                fullArgs[1] = v;
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                fullArgs[2] = joinPoint;
                // Slots 0 to 2 hold the listener, the view and the join point, which
                // TitleClickInvoker reads back in that order.
                ViewClickAspect.aspectOf().aroundViewClick(new TitleClickInvoker(fullArgs).linkClosureAndJoinPoint(0x11010));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
