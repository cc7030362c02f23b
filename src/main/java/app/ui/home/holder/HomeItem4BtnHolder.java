/*
 * Binds a home-feed card whose icon slots are the children of btnContainer, each showing an ad's
 * icon and name, and routes taps through AspectJ aspects. initListeners gives every child a
 * ClickListener that holds its slot index. onClick packs the listener, the view and a join point
 * into a HomeItem4BtnClickInvoker closure and passes it to ViewClickAspect. onClickBody first runs
 * G, J, L or N for slots 0 to 3. Each of these wraps an empty clickBtn method in StatisticAspect,
 * together with its own StatisticMethod annotation. onClickBody then opens the ad at that slot
 * through AdBean.checkAndGoto. Static initializers build the join-point parts once, and every
 * holder shares them.
 */
package app.ui.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.aspect.ViewClickAspect;
import app.crypto.ImageLoader;
import app.recycler.ItemViewHolder;
import app.ui.item.Btn4ItemViews;
import app.ui.item.HomeItem4BtnBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import net.playmods.R;

public class HomeItem4BtnHolder extends ItemViewHolder<GameDiscoverItemBean, HomeItem4BtnBinding> {
    /**
     * Static join-point descriptions of the four clickBtn methods, set by initStaticParts. The
     * Annotation fields start null, and G, J, L and N fill them on first use.
     */
    public static JoinPoint.StaticPart clickBtn0Part;
    public static Annotation clickBtn0Annotation;
    public static JoinPoint.StaticPart clickBtn1Part;
    public static Annotation clickBtn1Annotation;
    public static JoinPoint.StaticPart clickBtn2Part;
    public static Annotation clickBtn2Annotation;
    public static JoinPoint.StaticPart clickBtn3Part;
    public static Annotation clickBtn3Annotation;

    static {
        initStaticParts();
    }

    public HomeItem4BtnHolder(HomeItem4BtnBinding homeItem4BtnBinding, RecyclerView.Adapter adapter) {

        super(homeItem4BtnBinding, adapter);
    }

    //供点击回调访问数据
    public static Object getItemBean(HomeItem4BtnHolder holder) {
        return holder.data;
    }

    /**
     * Returns the same holder.data as getItemBean and getItemBeanForBtn. onClickBody calls each of
     * them at a different step, and all three see the bean bound most recently.
     */
    public static Object getItemBeanForClick(HomeItem4BtnHolder holder) {
        return holder.data;
    }

    public static Context getContext(HomeItem4BtnHolder holder) {
        return holder.context;
    }

    public static Object getItemBeanForBtn(HomeItem4BtnHolder holder) {
        return holder.data;
    }

    //切面连接点
    public static void initStaticParts() {
        // Runs once from the static initializer, before any G, J, L or N call can read the parts.
        // Each StaticPart describes one clickBtn method as a method-execution join point.
        Factory factory = new Factory("HomeItem4BtnHolder.java", HomeItem4BtnHolder.class);
        clickBtn0Part = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn0", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 63);
        clickBtn1Part = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn1", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 68);
        clickBtn2Part = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn2", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 73);
        clickBtn3Part = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn3", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 78);
    }

    //统计切面环绕执行
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "首页_图标1")
    public static void G() throws Throwable {
        // Each call builds a new JoinPoint with no this or target, because clickBtn0 is static.
        // Btn0Invoker wraps it, so proceeding inside the aspect reaches clickBtn0.
        JoinPoint joinPoint = Factory.makeJP(clickBtn0Part, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new Btn0Invoker(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = clickBtn0Annotation;
        // The annotation is read by reflection only on the first call and then kept in the static
        // field. The string must match this method's own name: if G is renamed and the string is
        // not, getDeclaredMethod throws NoSuchMethodException, and onClickBody catches it, which
        // skips navigation.
        if (annotation == null) {
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("G").getAnnotation(StatisticMethod.class);
            clickBtn0Annotation = annotation;
        }
        // The aspect receives both the closure and the annotation. The annotation's eventValue is
        // what tells this icon apart from the other three.
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same steps as G, using clickBtn1Part, Btn1Invoker and the cached clickBtn1Annotation.
     */
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "首页_图标2")
    public static void J() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(clickBtn1Part, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new Btn1Invoker(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = clickBtn1Annotation;
        if (annotation == null) {
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("J").getAnnotation(StatisticMethod.class);
            clickBtn1Annotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same steps as G, using clickBtn2Part, Btn2Invoker and the cached clickBtn2Annotation.
     */
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "首页_图标3")
    public static void L() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(clickBtn2Part, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new Btn2Invoker(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = clickBtn2Annotation;
        if (annotation == null) {
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("L").getAnnotation(StatisticMethod.class);
            clickBtn2Annotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same steps as G, using clickBtn3Part, Btn3Invoker and the cached clickBtn3Annotation.
     */
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "首页_图标4")
    public static void N() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(clickBtn3Part, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new Btn3Invoker(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = clickBtn3Annotation;
        if (annotation == null) {
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("N").getAnnotation(StatisticMethod.class);
            clickBtn3Annotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    @Override
    public void bindData(GameDiscoverItemBean gameDiscoverItemBean) {
        super.bindData(gameDiscoverItemBean);
        // home4btnList must be non-null here. With 6 children and 4 ads, min is 4: slots 0 to 3
        // get an icon and a name, and slots 4 and 5 are hidden.
        int childCount = binding.btnContainer.getChildCount();
        //获取个数
        int min = Math.min(childCount, gameDiscoverItemBean.home4btnList.size());
        for (int i = 0;i < min;i++){
            //获取每一个项目数据
          AdBean adBean = gameDiscoverItemBean.home4btnList.get(i);
            //获取每一个View
          View child = binding.btnContainer.getChildAt(i);
          // Set visible explicitly, because an earlier bind with fewer ads may have hidden this
          // recycled slot.
          child.setVisibility(View.VISIBLE);
            //辅助类  辅助绑定View
            Btn4ItemViews btn4ItemViews = new Btn4ItemViews();
            btn4ItemViews.bind(child);
            // The default icon shows until the ad's icon URL loads.
            new ImageLoader.ImageLoaderBuilder().context(context).url(adBean.icon).placeholder(R.drawable.icon_btn_default)
                    .into(btn4ItemViews.icon).build();
            btn4ItemViews.name.setText(adBean.name);
        }
        //不够的隐藏
        for (; min < childCount; min++) {
            View child = binding.btnContainer.getChildAt(min);
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        int childCount = binding.btnContainer.getChildCount();
        // Listeners are attached once per holder and keyed by slot index, not by ad. A tap
        // therefore reads whichever bean is bound when the click happens.
        for (int i = 0; i < childCount; i++) {
            View childView = binding.btnContainer.getChildAt(i);
            childView.setOnClickListener(new ClickListener(this, i));
        }
    }

    public HomeItem4BtnHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    //原方法体，由切面环绕执行
    public static final void clickBtn0(JoinPoint joinPoint) {}

    /**
     * All four bodies are empty. A tap does its work in the StatisticAspect advice around them and
     * in onClickBody.
     */
    public static final void clickBtn1(JoinPoint joinPoint) {}

    public static final void clickBtn2(JoinPoint joinPoint) {}

    public static final void clickBtn3(JoinPoint joinPoint) {}

    public static class ClickListener implements View.OnClickListener {
        /**
         * Shared by every listener and built once by the static block below.
         */
        public static JoinPoint.StaticPart onClickPart;

        public final HomeItem4BtnHolder holder;
        /**
         * Slot index in btnContainer, fixed in initListeners. It picks both the statistics method
         * and the list entry to open.
         */
        public final int position;

        static {
            initOnClickPart();
        }

        public ClickListener(HomeItem4BtnHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        public static void initOnClickPart() {
            Factory factory = new Factory("HomeItem4BtnHolder.java", ClickListener.class);
            onClickPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItem4BtnHolder$1", "android.view.View", "v",
                            "", "void"), 40);
        }

        public static final void onClickBody(ClickListener clickListener, View view, JoinPoint joinPoint) throws Throwable {
            try {
                int position = clickListener.position;
                // Statistics run before the null checks, so a tap is recorded even when no bean is
                // bound. A position of 4 or more runs no statistics method but still tries to open
                // the ad.
                if (position == 0) {
                    G();
                } else if (position == 1) {
                    J();
                } else if (position == 2) {
                    L();
                } else if (position == 3) {
                    N();
                }
                // Returns quietly when nothing is bound yet or the bound card has no home4btnList.
                if (getItemBean(clickListener.holder) == null) {
                    return;
                }
                if (((GameDiscoverItemBean) getItemBeanForClick(clickListener.holder)).home4btnList == null) {
                    return;
                }
                // With three ads in the list and position 3, get throws IndexOutOfBoundsException.
                // The catch below prints it, so the click ends without navigating.
                AdBean.checkAndGoto(getContext(clickListener.holder), ((GameDiscoverItemBean) getItemBeanForBtn(clickListener.holder)).home4btnList.get(clickListener.position));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // Slot order matters: index 0 holds the listener, 1 the view and 2 the join point,
                // and the invoker closures read state in that order.
                Object[] fullArgs = new Object[3];
                fullArgs[0] = this;
                fullArgs[1] = v;
                JoinPoint join = Factory.makeJP(onClickPart, this, this, v);
                fullArgs[2] = join;
                ViewClickAspect.aspectOf().aroundViewClick(new HomeItem4BtnClickInvoker(fullArgs).linkClosureAndJoinPoint(0x11010));
            } catch (Throwable e) {
                // Any Throwable from the aspect, checked or not, leaves onClick unchanged through
                // rethrow.
                throw rethrow(e);
            }
        }

        /**
         * The cast to T is unchecked and erased, so the original Throwable is thrown as is. Java's
         * checked-exception rules see only the RuntimeException return type, which lets onClick
         * throw without declaring anything.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
