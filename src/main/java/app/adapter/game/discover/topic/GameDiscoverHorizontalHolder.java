/*
 * Holder for a discover section shown as a titled, horizontally scrolling list of games, each
 * bound by the inner GameItemHolder. bindData sets the title and replaces the inner list, and
 * setupViews styles the inner RecyclerView and attaches the title listener. Both kinds of click go
 * through StatisticAspect: a title click reaches L, whose closure runs showAd, and an item click
 * runs trackItemClick through ItemClickInvoker. Every instance shares the static join point parts
 * and the cached StatisticMethod annotations.
 */
package app.adapter.game.discover.topic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.aspect.StatisticAspect;
import app.crypto.Dimens;
import app.crypto.ImageLoader.ImageLoaderBuilder;
import app.navigate.DetailNavigator;
import app.statistics.details.DiscoverStatistics;
import app.ui.item.GameDiscoverHorizontalBinding;
import app.ui.item.GameDiscoverHorizontalItemBinding;
import app.widget.holder.HorizontalListHolder;
import app.recycler.ItemViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import net.playmods.R;

/**
 * 文件描述：游戏发现列表 横向列表的holder
 */

public class GameDiscoverHorizontalHolder extends HorizontalListHolder<GameDiscoverItemBean, GameInfoAndTagBean, GameDiscoverHorizontalBinding> {

    /**
     * Static descriptions of the two intercepted methods, set once by initStaticParts when the
     * class initializes; the two annotation fields start null and are filled on the first call
     * that needs them.
     */
    public static JoinPoint.StaticPart clickMorePart;
    public static Annotation clickMoreAnnotation;
    public static JoinPoint.StaticPart itemClickPart;
    public static Annotation itemClickAnnotation;

    static {
        initStaticParts();
    }

    /**
     * Row for one game in the inner list: reads the game's version info for the icon URL and sets
     * the app-type flag, the name and the sub-name.
     */
    public class GameItemHolder extends ItemViewHolder<GameInfoAndTagBean, GameDiscoverHorizontalItemBinding> {

        public GameItemHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(GameInfoAndTagBean bean, int pos) {
            super.bindData(bean, pos);
            GameInfo gameInfo = bean.getGame();
            VersionInfo versionInfo = gameInfo.getVersionInfo();
            // 图片
            new ImageLoaderBuilder().setContext(context).setUrl(versionInfo.icon).setImageView(((GameDiscoverHorizontalItemBinding) viewBinding).iconView).load();
            ((GameDiscoverHorizontalItemBinding) viewBinding).iconView.setGameInfoFlag(gameInfo.appType);
            ((GameDiscoverHorizontalItemBinding) viewBinding).nameView.setText(gameInfo.name);
            ((GameDiscoverHorizontalItemBinding) viewBinding).subNameView.setText(gameInfo.getSubName());
        }

    }

    public GameDiscoverHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Static entry that GameDiscoverHorizontalClickListener.invokeClick uses to reach the private
     * L from outside the class.
     */
    public static void invokeClickMore(GameDiscoverHorizontalHolder holder) throws Throwable {
        holder.L();
    }

    /**
     * Builds both static join point parts from one Factory; they describe the methods for the
     * aspect and are kept in static fields, not per instance.
     */
    public static void initStaticParts() {
        Factory factory = new Factory("GameDiscoverHorizontalHolder.java", GameDiscoverHorizontalHolder.class);
        clickMorePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickMore", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalHolder", "", "",
                "", "void"), 70);
        itemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalHolder",
                "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:bean", "", "void"),
                106 - 29);
    }

    // 方法名 "L" 供反射读取注解使用
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u66f4\u591a")
    private void L() throws Throwable {
        // Each call builds a fresh join point and closure; the closure carries this holder so that
        // the advice can run showAd for it.
        JoinPoint joinPoint = Factory.makeJP(clickMorePart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ShowAdInvoker(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = clickMoreAnnotation;
        // The annotation is read by reflection only on the first call and then kept in the static
        // field, so later clicks skip getDeclaredMethod.
        if (annotation == null) {
            annotation = GameDiscoverHorizontalHolder.class.getDeclaredMethod("L").getAnnotation(StatisticMethod.class);
            clickMoreAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Runs when the statistic advice proceeds: a holder with no data does nothing, and otherwise
     * its data goes to AdBean.checkAndGoto with the holder's context.
     */
    public static final void showAd(GameDiscoverHorizontalHolder holder, JoinPoint joinPoint) {
        Object data = holder.data;
        if (data == null) {
            return;
        }
        AdBean.checkAndGoto(holder.context, (AdBean) data);
    }

    /**
     * Opens the detail screen for the clicked game, using its id as a string, then passes the
     * section name from this holder's data, wrapped in a StatisticBean, to DiscoverStatistics.a.
     */
    public static final void trackItemClick(GameDiscoverHorizontalHolder holder, View view, int pos, GameInfoAndTagBean bean, JoinPoint joinPoint) {
        DetailNavigator.openDetailById(holder.getContext(), String.valueOf(bean.getGame().id));
        DiscoverStatistics.a(new StatisticBean(((GameDiscoverItemBean) holder.data).name));
    }

    @Override
    public int getLayoutId(Context context, int pos) {
        return R.layout.fragment_game_discover_horizontal_layout_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new GameItemHolder(view, itemAdapter);
    }

    @Override
    public void bindData(GameDiscoverItemBean bean, int pos) {
        super.bindData(bean, pos);
        ((GameDiscoverHorizontalBinding) viewBinding).titleView.setText(bean.name);
        // Clearing before adding stops a rebound holder from keeping the previous section's games;
        // the full notify then redraws every inner row.
        itemList.clear();
        itemList.addAll(bean.getGameItemList());
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void setupViews() {
        // After the base setup, the title gets its click listener and the inner RecyclerView is
        // restyled with start padding, divider width 7, no vertical drawable and a white
        // background.
        super.setupViews();
        ((GameDiscoverHorizontalBinding) viewBinding).titleView.setOnClickListener(new GameDiscoverHorizontalClickListener(this));
        ((GameDiscoverHorizontalBinding) viewBinding).listLayout.recyclerView.setPaddingRelative(Dimens.horizontalPadding, 0, 0, 0);
        ((GameDiscoverHorizontalBinding) viewBinding).listLayout.recyclerView.setDividerWidth(7.0F);
        ((GameDiscoverHorizontalBinding) viewBinding).listLayout.recyclerView.setVerticalDrawable(null);
        ((GameDiscoverHorizontalBinding) viewBinding).listLayout.recyclerView.setBackgroundResource(R.color.color_common_white);
    }

    @Override
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u663e\u793a\u5185\u5bb9")
    public void onItemClick(View view, int pos, GameInfoAndTagBean bean) {
        try {
            // pos is boxed with Conversions.intObject because the join point arguments and the
            // closure state hold only objects; ItemClickInvoker unboxes it again.
            JoinPoint joinPoint = Factory.makeJP(itemClickPart, this, this, new Object[]{view, Conversions.intObject(pos), bean});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, view, Conversions.intObject(pos), bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ItemClickInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            // The same lazy lookup as in L, but with the full parameter list, because
            // getDeclaredMethod must match View, int and GameInfoAndTagBean exactly.
            if (annotation == null) {
                annotation = GameDiscoverHorizontalHolder.class.getDeclaredMethod("onItemClick", View.class, int.class, GameInfoAndTagBean.class)
                        .getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Throws any Throwable without declaring it: the unchecked generic cast lets onItemClick
     * rethrow checked exceptions from the advice, and the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
