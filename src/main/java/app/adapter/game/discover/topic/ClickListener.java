/*
 * Handles clicks on the discover topic title by sending them through ViewClickAspect before the
 * holder's "more" action runs. onClick packs itself, the view and a fresh join point into an
 * ItemMoreClickInvoker and hands the linked closure to aroundViewClick. click is the body, which
 * calls GameDiscoverTopicHolder.invokeClickMore.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Runs once at class load, so clickJoinPoint is set before any onClick builds a join point
        // from it.
        initJoinPoint();
    }

    public final GameDiscoverTopicHolder holder;

    public ClickListener(GameDiscoverTopicHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            ViewClickAspect.aspectOf().aroundViewClick(new ItemMoreClickInvoker(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so anything thrown by the aspect or the
            // holder leaves unchanged. The leading throw only tells the compiler that this path
            // ends.
            throw sneakyThrow(throwable);
        }
    }


    public static final void click(ClickListener listener, View v, JoinPoint joinPoint) throws Throwable {
        GameDiscoverTopicHolder.invokeClickMore(listener.holder);
    }

    public static void initJoinPoint() {
        Factory aspectFactory = new Factory("GameDiscoverTopicHolder.java", ClickListener.class);
        clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverTopicHolder$1", "android.view.View", "v", "", "void"), 31);
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
