/*
 * Click listener for a category or tag view that sends each click through ViewClickAspect as
 * AspectJ around advice instead of running it directly. onClick builds a join point from the
 * static part prepared at class load. It packs listener, view and join point into a
 * CategoryClickInvoker and hands that to the aspect, which may proceed into handleClick.
 * handleClick opens GameCategoryPagerFragment from the fragment's activity, using an ad bean built
 * from the clicked item.
 */
package app.fragment.game.category;

import android.view.View;

import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CategoryItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart staticPart;

    public final GameCategoryInfoFragment fragment;
    public final GameCategoryNewItemBean bean;

    public CategoryItemClickListener(GameCategoryInfoFragment fragment, GameCategoryNewItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    // Describes onClick as the join point handed to the click aspect.
    public static void initStaticPart() {
        // This runs from the static block when the class loads. Building an instance triggers
        // that, so staticPart is set before any onClick can run.
        Factory factory = new Factory("GameCategoryInfoFragment.java", CategoryItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.category.GameCategoryInfoFragment$1", "android.view.View", "v", "", "void"), 103);
    }

    // Body of onClick, run through the click aspect.
    public static final void handleClick(CategoryItemClickListener listener, View view, JoinPoint joinPoint) {
        GameCategoryPagerFragment.launchWithAd(GameCategoryInfoFragment.activityOf(listener.fragment), listener.bean.buildAdBean());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = { this, v, point };
            aspect.aroundViewClick(new CategoryClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick declares no checked exceptions, so any throwable from the aspect is rethrown
            // unchanged through the undeclaring helper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }
}
