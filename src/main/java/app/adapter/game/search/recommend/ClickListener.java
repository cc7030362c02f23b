/*
 * Handles clicks on the search recommend title by passing them through ViewClickAspect.viewOnClick
 * before the holder's ad launch. onClick packs itself, the view and a fresh join point into a
 * ClickInvoker. click is the body, which calls GameSearchRecommendItemHolder.invokeShowAd.
 */
package app.adapter.game.search.recommend;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClickListener implements View.OnClickListener {

    /**
     * Set once by the static block at the end of the class, before any instance can be clicked.
     */
    public static JoinPoint.StaticPart clickJoinPoint;


    public final GameSearchRecommendItemHolder holder;

    public ClickListener(GameSearchRecommendItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            ViewClickAspect.aspectOf().viewOnClick(new ClickInvoker(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any Throwable from the aspect is
            // rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static final void click(ClickListener listener, View v, JoinPoint joinPoint) {
        GameSearchRecommendItemHolder.invokeShowAd(listener.holder);
    }

    public static void initJoinPoint() {
        Factory aspectFactory = new Factory("GameSearchRecommendItemHolder.java", ClickListener.class);
        clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.search.GameSearchRecommendItemHolder$1", "android.view.View", "v", "", "void"), 53);
    }


    static {
        initJoinPoint();
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
