/*
 * Holder for a discover section whose games sit in a horizontal grid of three rows, with each row
 * view wrapped in a GameHorizontalItemHolder. initViews builds the two row sizes, wires the title
 * listener and styles the inner RecyclerView; setData sets the title and replaces the game list.
 * Title clicks and item clicks both pass through StatisticAspect: L leads to showAd through
 * ItemShowAdInvoker, and onItemClick leads to trackItemClick through ItemShowContentInvoker.
 */
package app.adapter.game.discover.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.aspect.StatisticAspect;
import app.crypto.Dimens;
import app.items.game.GameHorizontalItemHolder;
import app.navigate.DetailNavigator;
import app.statistics.details.DiscoverStatistics;
import app.ui.item.GameDiscoverItemBinding;
import app.widget.holder.HorizontalListHolder;
import com.dalbera.lib.widget.recycler.ScrollEventAdapter;
import app.recycler.ItemViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import net.playmods.R;

/**
 * 文件描述：游戏发现列表 类型的holder
 */

public class GameDiscoverItemHolder extends HorizontalListHolder<GameDiscoverItemBean, GameInfoAndTagBean, GameDiscoverItemBinding> {

    public static JoinPoint.StaticPart itemClickPart;

    public static Annotation itemClickAnnotation;

    public static final String TAG = GameDiscoverItemHolder.class.getSimpleName();

    /**
     * Number of rows in the grid: with GridLayoutManager.HORIZONTAL the span count counts rows, so
     * games fill columns of three.
     */
    public static final int SPAN_COUNT = 3;

    /**
     * View type that gets marginLayoutParams in createViewHolder; every other type gets
     * normalLayoutParams.
     */
    public static final int MARGIN_VIEW_TYPE = 100;

    public static JoinPoint.StaticPart clickMorePart;

    public static Annotation clickMoreAnnotation;

    /**
     * Row sizes built in initViews and shared by every row this holder creates; createViewHolder
     * applies them, so they must exist before it runs.
     */
    public ViewGroup.LayoutParams marginLayoutParams;

    public ViewGroup.LayoutParams normalLayoutParams;

    static {
        initStaticParts();
    }

    public GameDiscoverItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Lets GameDiscoverItemClickListener.invokeClick reach the private L.
     */
    public static void invokeClickMore(GameDiscoverItemHolder holder) throws Throwable {
        holder.L();
    }

    public static void initStaticParts() {
        Factory factory = new Factory("GameDiscoverItemHolder.java", GameDiscoverItemHolder.class);
        clickMorePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickMore", "com.dalbera.android.adapter.game.discover.GameDiscoverItemHolder", "", "", "",
                "void"), 68);
        itemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dalbera.android.adapter.game.discover.GameDiscoverItemHolder",
                "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:bean", "", "void"),
                106);
    }

    // 方法名 "L" 供反射读取注解使用
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u66f4\u591a")
    private void L() throws Throwable {
        // Each click gets a fresh join point and closure; the closure carries this holder for
        // showAd.
        JoinPoint joinPoint = Factory.makeJP(clickMorePart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ItemShowAdInvoker(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = clickMoreAnnotation;
        // Reflection happens only on the first click, and the result stays in the static field for
        // every later one.
        if (annotation == null) {
            annotation = GameDiscoverItemHolder.class.getDeclaredMethod("L").getAnnotation(StatisticMethod.class);
            clickMoreAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Does nothing when the holder has no data; otherwise the data goes to AdBean.checkAndGoto
     * with the holder's context.
     */
    public static final void showAd(GameDiscoverItemHolder holder, JoinPoint joinPoint) {
        Object data = holder.data;
        if (data == null) {
            return;
        }
        AdBean.checkAndGoto(holder.context, (AdBean) data);
    }

    /**
     * Opens the game's detail screen by its id as text and passes the section name from this
     * holder's data, wrapped in a StatisticBean, to DiscoverStatistics.a.
     */
    public static final void trackItemClick(GameDiscoverItemHolder holder, View view, int pos, GameInfoAndTagBean bean, JoinPoint joinPoint) {
        DetailNavigator.openDetailById(holder.getContext(), String.valueOf(bean.getGame().id));
        DiscoverStatistics.a(new StatisticBean(((GameDiscoverItemBean) holder.data).name));
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // Example: with screen width 1080, horizontal padding 40 and item offset 20, a margin row
        // is 1040 wide and a normal row is 1020 wide; both are Dimens.itemHeight tall.
        if (MARGIN_VIEW_TYPE == viewType) {
            view.setLayoutParams(marginLayoutParams);
        } else {
            view.setLayoutParams(normalLayoutParams);
        }
        GameHorizontalItemHolder itemViewHolder = new GameHorizontalItemHolder(view, itemAdapter);
        itemViewHolder.setItemBackground(R.drawable.drawable_selector_transparent);
        return itemViewHolder;
    }

    @Override
    public int getLayoutId(Context context, int pos) {
        return R.layout.layout_download_horizontal_item_no_down;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, SPAN_COUNT, GridLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void initViews(GameDiscoverItemBinding binding) {
        super.initViews(binding);
        // The normal width is the screen width minus the start padding and the item offset, while
        // the margin width leaves out the offset, so a margin row is Dimens.itemOffset wider.
        normalLayoutParams = new ViewGroup.LayoutParams(LibApplication.instance.screenWidth - Dimens.horizontalPadding - Dimens.itemOffset, Dimens.itemHeight);
        marginLayoutParams = new ViewGroup.LayoutParams(LibApplication.instance.screenWidth - Dimens.horizontalPadding, Dimens.itemHeight);
        // The title listener reaches L through invokeClickMore, so title clicks also pass through
        // StatisticAspect.
        viewBinding.titleView.setOnClickListener(new GameDiscoverItemClickListener(this));
        viewBinding.listLayout.recyclerView.setPaddingRelative(Dimens.horizontalPadding, 0, 0, 0);
        // Divider width is zero here, unlike the other discover holders, and a ScrollEventAdapter
        // is added as a scroll listener.
        viewBinding.listLayout.recyclerView.setDividerWidth(0.0F);
        viewBinding.listLayout.recyclerView.setVerticalDrawable(null);
        ScrollEventAdapter listener = new ScrollEventAdapter();
        viewBinding.listLayout.recyclerView.addOnScrollListener(listener);
    }

    @Override
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u663e\u793a\u5185\u5bb9")
    public void onItemClick(View view, int pos, GameInfoAndTagBean bean) {
        try {
            // pos is boxed for the join point and the closure state; ItemShowContentInvoker
            // unboxes it.
            JoinPoint joinPoint = Factory.makeJP(itemClickPart, this, this, new Object[]{view, Conversions.intObject(pos), bean});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, view, Conversions.intObject(pos), bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ItemShowContentInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            // Only on the first call: finds onItemClick by its exact parameter types and caches
            // its StatisticMethod annotation.
            if (annotation == null) {
                annotation = GameDiscoverItemHolder.class.getDeclaredMethod("onItemClick", View.class, int.class, GameInfoAndTagBean.class)
                        .getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setData(GameDiscoverItemBean bean) {
        super.setData(bean);
        viewBinding.titleView.setText(bean.name);
        // Clearing first stops a rebound holder from keeping the previous section's games; the
        // full notify redraws the grid.
        itemList.clear();
        itemList.addAll(bean.getGameItemList());
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Rethrows any Throwable unchecked through a generic cast, so onItemClick can pass on checked
     * exceptions from the advice.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
