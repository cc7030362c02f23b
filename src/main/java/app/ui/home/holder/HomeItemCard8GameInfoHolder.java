/*
 * Binds a home-feed card that shows a title and a row of game slots, with one GameInfoItemBinding
 * for each child of itemContainer. initListeners wraps every child once and attaches the title's
 * ClickListener. bindData then fills the first slots from gameInfoAndTagBeanList and gives each
 * slot a GameClickListener tied to its game. Both listeners pass the click to ViewClickAspect as
 * an AspectJ closure (Card8ClickInvoker or GameClickInvoker), which calls back the listener's
 * static onClickBody. A game tap opens the game's detail page by id; a title tap goes to
 * AdBean.checkAndGoto.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.aspect.ViewClickAspect;
import app.crypto.ImageLoader;
import app.navigate.DetailNavigator;
import app.statistics.details.HomeStatistics;
import app.recycler.ItemViewHolder;
import app.ui.item.GameInfoItemBinding;
import app.ui.item.HomeItemCard8Binding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class HomeItemCard8GameInfoHolder extends ItemViewHolder<GameDiscoverItemBean, HomeItemCard8Binding> {
    /**
     * Holds one binding per itemContainer child, in child order. Index i in this list and child i
     * of the container must refer to the same slot.
     */
    public List<GameInfoItemBinding> itemBindings;

    public HomeItemCard8GameInfoHolder(HomeItemCard8Binding homeItemCard8Binding, RecyclerView.Adapter adapter) {

        super(homeItemCard8Binding, adapter);
    }

    //供点击回调访问数据
    public static Context getContext(HomeItemCard8GameInfoHolder holder) {
        return holder.context;
    }

    public static Object getItemBean(HomeItemCard8GameInfoHolder holder) {
        return holder.data;
    }

    public static Context getContextForGame(HomeItemCard8GameInfoHolder holder) {
        return holder.context;
    }

    public static Object getItemBeanForClick(HomeItemCard8GameInfoHolder holder) {
        return holder.data;
    }

    @Override
    public void bindData(GameDiscoverItemBean gameDiscoverItemBean) {
        super.bindData(gameDiscoverItemBean);
        binding.header.titleText.setText(gameDiscoverItemBean.name);
        // itemBindings must already have been filled by initListeners; if it is still null, size()
        // throws here.
        int size = itemBindings.size();
        // gameInfoAndTagBeanList must not be null. Binds min(list size, slot count) items; with 5
        // games and 4 slots, only the first 4 show. Slots past the list are hidden.
        int min = Math.min(gameDiscoverItemBean.gameInfoAndTagBeanList.size(), size);
        for (int i = 0; i < min; i++) {
            GameInfoAndTagBean gameInfoAndTagBean = gameDiscoverItemBean.gameInfoAndTagBeanList.get(i);
            GameInfo gameInfo = gameInfoAndTagBean.getGame();
            VersionInfo versionInfo = gameInfo.getVersionInfo();
            GameInfoItemBinding bin = itemBindings.get(i);
            // Reset to visible, because an earlier bind of this recycled holder with fewer games
            // may have set this slot to GONE.
            binding.itemContainer.getChildAt(i).setVisibility(View.VISIBLE);

            //点的是对应的数据
            bin.rootLayout.setOnClickListener(new GameClickListener(this, gameInfo));
            new ImageLoader.ImageLoaderBuilder().context(context).url(versionInfo.icon).into(bin.cover).build();
            bin.cover.setGameInfoFlag(gameInfo.appType);
            bin.name.setText(gameInfo.name);
            bin.subName.setText(gameInfo.getSubName());

        }
        for (int i = min; i < size; i++) {
            // GONE collapses the unused slots, unlike the INVISIBLE used by the icon card, so the
            // row shrinks to the games it has.
            binding.itemContainer.getChildAt(i).setVisibility(View.GONE);
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The list is created here, so initListeners must run before any bindData call.
        itemBindings = new ArrayList<>();
        binding.header.titleText.setOnClickListener(new ClickListener(this));
        int childCount = binding.itemContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = binding.itemContainer.getChildAt(i);
            //包装类
            GameInfoItemBinding itemBinding = new GameInfoItemBinding();
            itemBinding.bind(childView);
            itemBindings.add(itemBinding);
        }
    }

    public HomeItemCard8GameInfoHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public static class ClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart onClickPart;

        public final HomeItemCard8GameInfoHolder holder;

        static {
            initOnClickPart();
        }

        public ClickListener(HomeItemCard8GameInfoHolder holder) {
            this.holder = holder;
        }

        public static void initOnClickPart() {
            Factory factory = new Factory("HomeItemCard8GameInfoHolder.java", ClickListener.class);
            onClickPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemCard8GameInfoHolder$1",
                            "android.view.View", "v", "", "void"), 45);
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
                ViewClickAspect.aspectOf().aroundViewClick(new Card8ClickInvoker(fullArgs).linkClosureAndJoinPoint(0x11010));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class GameClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart onClickPart;

        public final HomeItemCard8GameInfoHolder holder;
        /**
         * Captured when the slot is bound, and replaced by a new listener on the next bind.
         */
        public final GameInfo gameInfo;

        static {
            initOnClickPart();
        }

        public GameClickListener(HomeItemCard8GameInfoHolder holder, GameInfo gameInfo) {
            this.holder = holder;
            this.gameInfo = gameInfo;
        }

        public static void initOnClickPart() {
            Factory factory = new Factory("HomeItemCard8GameInfoHolder.java", GameClickListener.class);
            onClickPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemCard8GameInfoHolder$2",
                            "android.view.View", "v", "", "void"), 71);
        }

        public static final void onClickBody(GameClickListener thisClickListener, View view, JoinPoint joinPoint) {
            // The game id is passed as a string: an id of 42 opens detail "42". The statistic that
            // follows uses the card's name from holder.data, not the game's name.
            DetailNavigator.openDetailById(getContextForGame(thisClickListener.holder), String.valueOf(thisClickListener.gameInfo.id));

            //统计
            HomeStatistics.a(new StatisticBean(((GameDiscoverItemBean) getItemBeanForClick(thisClickListener.holder)).name));
        }

        @Override
        public void onClick(View v) {
            try {
                Object[] fullArgs = new Object[3];
                fullArgs[0] = this;
                fullArgs[1] = v;
                JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
                fullArgs[2] = joinPoint;
                // Same packing as the title listener: state slots 0 to 2 hold the listener, the
                // view and the join point for GameClickInvoker.
                ViewClickAspect.aspectOf().aroundViewClick(new GameClickInvoker(fullArgs).linkClosureAndJoinPoint(0x11010));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
