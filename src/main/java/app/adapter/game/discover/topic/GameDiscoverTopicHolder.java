/*
 * Shows one discover module as a title over a horizontal list of compilation items, and reports
 * both a title click and an item click to StatisticAspect. Each click path builds a join point
 * from a static part made at class load, packs its arguments into an AroundClosure, and passes
 * that with a lazily cached StatisticMethod annotation to aroundStatisticMethod. The closure's run
 * then calls the matching static body method. onBind refills the shared item list from the bean
 * and redraws the nested adapter.
 */
package app.adapter.game.discover.topic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.ralvivio.RalviVioDetailFragment;
import app.ralvivio.RalviVioListFragment;
import app.aspect.StatisticAspect;
import app.statistics.details.DiscoverStatistics;
import app.crypto.Dimens;

import ui.layout.binding.TopicHolderBinding;

import app.core.lib.widget.holder.BaseItemHolder;
import app.recycler.ItemViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import net.playmods.R;

public class GameDiscoverTopicHolder extends BaseItemHolder<GameDiscoverItemBean, CompilationsItem, TopicHolderBinding> {

    /**
     * Static parts and cached annotations for the two statistic paths. initJoinPoints sets the
     * parts, and each annotation is filled on first use.
     */
    public static JoinPoint.StaticPart clickMoreJoinPoint;
    public static Annotation clickMoreAnnotation;
    public static JoinPoint.StaticPart itemClickJoinPoint;
    public static Annotation itemClickAnnotation;


    public GameDiscoverTopicHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // A title click goes through ClickListener, invokeClickMore, L and ClickMoreInvoker, and
        // ends in clickMoreBody.
        bind.titleView.setOnClickListener(new ClickListener(this));
        bind.listContainer.recyclerView.setPaddingRelative(Dimens.margin, 0, 0, 0);
        bind.listContainer.recyclerView.setDividerWidth(9f);
        bind.listContainer.recyclerView.setVerticalDrawable(null);

        // The view is inflated with a null parent, so the layout attributes on the footer's root
        // do not become layout params. The footer is added after the last item.
        final View view2 = inflater.inflate(R.layout.layout_margin_view, null);
        bind.listContainer.recyclerView.addFooterView(view2);
    }

    // Runs clickMoreBody through StatisticAspect; the annotation is looked up by this method's name.
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_模块_更多")
    private void L() throws Throwable {
        // No arguments are captured, so the join point carries only this, as both this and target.
        JoinPoint joinPoint = Factory.makeJP(clickMoreJoinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ClickMoreInvoker(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = clickMoreAnnotation;
        // Only the first call uses reflection. If L is renamed, getDeclaredMethod throws
        // NoSuchMethodException, which propagates out through invokeClickMore and ClickListener.
        if (annotation == null) {
            annotation = GameDiscoverTopicHolder.class.getDeclaredMethod("L").getAnnotation(StatisticMethod.class);
            clickMoreAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Opens the topic list under the title's current text. The join point argument is not used.
     */
    public static final void clickMoreBody(GameDiscoverTopicHolder holder, JoinPoint joinPoint) {
        // The text is whatever onBind last set from the bean's name.
        RalviVioListFragment.startList(holder.context, holder.bind.titleView.getText().toString());
    }

    @Override
    public ItemViewHolder createHolder(View itemView, int viewType) {
        // Every row gets a TopicItemHolder, whatever its view type.
        return new TopicItemHolder(itemView, adapter);
    }

    @Override
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_模块_显示内容")
    public void onItemClick(View view, int position, CompilationsItem compilationsItem) {
        try {
            // Position is boxed here for the join point's arguments and boxed again below for the
            // closure state.
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{view, Conversions.intObject(position), compilationsItem});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // Order is holder, view, boxed position, item, join point. TopicItemClickInvoker.run reads
            // these indices, so both places must change together.
            Object[] state = {this, view, Conversions.intObject(position), compilationsItem, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new TopicItemClickInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            // The lookup needs the exact parameter types View, int and CompilationsItem. Changing
            // the method's signature without changing this line makes the lookup throw.
            if (annotation == null) {
                annotation = GameDiscoverTopicHolder.class.getDeclaredMethod("onItemClick", View.class, int.class, CompilationsItem.class)
                        .getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // onItemClick cannot declare Throwable, so failures from reflection or the aspect are
            // rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onItemClickBody(GameDiscoverTopicHolder holder, View view, int position, CompilationsItem compilationsItem, JoinPoint joinPoint) {
        RalviVioDetailFragment.start(holder.context, compilationsItem);
        // The statistic records the name from the holder's data, not from the clicked item.
        DiscoverStatistics.a(new StatisticBean(holder.data.name));
    }

    public static class ClickMoreInvoker extends AroundClosure {

        public ClickMoreInvoker(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // State holds the holder and then the join point, matching the array built in L. The
            // array passed to run is ignored.
            final Object[] fields = this.state;
            GameDiscoverTopicHolder.clickMoreBody((GameDiscoverTopicHolder) fields[0], (JoinPoint) fields[1]);
            return null;
        }
    }

    @Override
    public void onBind(GameDiscoverItemBean datas) {
        super.onBind(datas);
        bind.titleView.setText(datas.name);
        // Clearing first keeps a recycled holder from appending to the previous module's rows
        // before the full refresh.
        list.clear();
        list.addAll(datas.getCompilationsList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.fragment_game_discover_topic_item_layout;
    }

    public static void initJoinPoints() {
        Factory aspectFactory = new Factory("GameDiscoverTopicHolder.java", GameDiscoverTopicHolder.class);
        // The first signature argument is the modifier flags as a hex string, so "2" marks the
        // method private and "1" public.
        clickMoreJoinPoint = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("2", "clickMore", "com.dalbera.android.adapter.game.discover.GameDiscoverTopicHolder", "", "", "", "void"), 42);
        itemClickJoinPoint = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("1", "onItemClick", "com.dalbera.android.adapter.game.discover.GameDiscoverTopicHolder", "android.view.View:int:com.dalbera.android.bean.game.topic.CompilationsItem", "view:position:compilationsItem", "", "void"), 68);
    }

    static {
        // Class initializers run in text order. This block follows the static fields, which have
        // no initializers of their own, so nothing resets the parts after this block sets them.
        initJoinPoints();
    }

    /**
     * Static bridge that lets ClickListener reach the private L.
     */
    public static void invokeClickMore(GameDiscoverTopicHolder holder) throws Throwable {
        holder.L();
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
