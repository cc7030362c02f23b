/*
 * Binds a home-feed card showing one recommended game: a fixed recommendation title, plus a
 * GameSingleHolder over the download row. initListeners builds that child holder and puts a
 * ClickListener on the download row. bindData hands gameSingleBean to the child holder. A tap runs
 * through ViewClickAspect, via a HorizontalClickInvoker closure, to onClickBody, which opens the
 * game's detail page and reports the card name to HomeStatistics.a.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;

import app.aspect.ViewClickAspect;
import app.navigate.DetailNavigator;
import app.statistics.details.HomeStatistics;
import app.ui.game.GameSingleHolder;
import app.recycler.ItemViewHolder;
import app.ui.item.HomeRecommendItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import net.playmods.R;

public class HomeItemCardHorizontalItemHolder extends ItemViewHolder<GameDiscoverItemBean, HomeRecommendItem> {

    /**
     * Created in initListeners; bindData calls into it, so it must be non-null by then.
     */
    public GameSingleHolder gameSingleHolder;


    public HomeItemCardHorizontalItemHolder(HomeRecommendItem binding, RecyclerView.Adapter adapter) {

        super(binding, adapter);
    }

    //供点击回调访问数据
    public static Object getItemBean(HomeItemCardHorizontalItemHolder holder) {
        return holder.data;
    }

    /**
     * Returns the same holder.data as the other bean getters; onClickBody reads it separately at
     * each step.
     */
    public static Object getItemBeanForCheck(HomeItemCardHorizontalItemHolder holder) {
        return holder.data;
    }

    public static Context getContext(HomeItemCardHorizontalItemHolder holder) {
        return holder.context;
    }

    public static Object getItemBeanForBtn(HomeItemCardHorizontalItemHolder holder) {
        return holder.data;
    }

    public static Object getItemBeanForView(HomeItemCardHorizontalItemHolder holder) {
        return holder.data;
    }

    @Override
    public void bindData(GameDiscoverItemBean bean) {
        super.bindData(bean);
        // The child holder receives gameSingleBean as is; this method adds no null check.
        gameSingleHolder.bindData(bean.gameSingleBean);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // setStyleRes is called twice on this holder: first with a color here, then with a
        // drawable as the last step of this method.
        gameSingleHolder = new GameSingleHolder(binding.download, adapter);
        gameSingleHolder.setStyleRes(R.color.color_common_white);
        ClickListener clickListener = new ClickListener(this);
        binding.download.rootLayout.setOnClickListener(clickListener);
        // Passing 0 for all four positions clears any compound drawables on the title.
        binding.title.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        // The title text is a fixed string resource; the bean's name is not shown here.
        binding.title.titleText.setText(R.string.playmods_text_game_search_recommend_title);
        gameSingleHolder.setStyleRes(R.drawable.drawable_selector_white);
    }

    public HomeItemCardHorizontalItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public static class ClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart onClickPart;

        public final HomeItemCardHorizontalItemHolder holder;

        static {
            initOnClickPart();
        }

        public ClickListener(HomeItemCardHorizontalItemHolder holder) {
            this.holder = holder;
        }

        public static void initOnClickPart() {
            Factory factory = new Factory("HomeItemCardHorizontalItemHolder.java", ClickListener.class);
            onClickPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemCardHorizontalItemHolder$1",
                            "android.view.View", "v", "", "void"), 39);
        }

        public static final void onClickBody(ClickListener thisClickListener, View view, JoinPoint joinPoint) {
            // Returns without navigating if no bean is bound or the bound card has no
            // gameSingleBean. This avoids a null dereference in the id lookup below.
            if(getItemBean(thisClickListener.holder) == null){
                return;
            }
            if(((GameDiscoverItemBean) getItemBeanForCheck(thisClickListener.holder)).gameSingleBean == null){
                return;
            }
            // The game id is passed as a string, so an id of 7 opens detail "7".
            DetailNavigator.openDetailById(getContext(thisClickListener.holder),
                    String.valueOf(((GameDiscoverItemBean) getItemBeanForBtn(thisClickListener.holder)).gameSingleBean.getGame().id));
            HomeStatistics.a(new StatisticBean(((GameDiscoverItemBean) getItemBeanForView(thisClickListener.holder)).name));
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
                // HorizontalClickInvoker reads back in that order.
                ViewClickAspect.aspectOf().aroundViewClick(new HorizontalClickInvoker(fullArgs).linkClosureAndJoinPoint(0x11010));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
