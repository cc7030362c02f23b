/*
 * Routes the toolbar navigation click of RequestModsDetailFragment through ViewClickAspect rather
 * than running it directly. onClick builds a join point from onClickStaticPart, packs this
 * listener, the view and that join point into a NavigateBackInvoker, and passes it to
 * aroundViewClick. When the closure runs, it calls navigateBack, which hands the fragment to
 * RequestModsDetailFragment.refreshView.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

public class BackClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer and shared by every instance; onClick reads it for each
     * join point.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final RequestModsDetailFragment fragment;

    public BackClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The array order (listener, view, join point) must match the casts in
            // NavigateBackInvoker.run.
            ViewClickAspect.getInstance().aroundViewClick(new NavigateBackInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void navigateBack(BackClickListener listener, View v, JoinPoint joinPoint) {
        // reloadData closes the page. The view and join point are not used.
        RequestModsDetailFragment.refreshView(listener.fragment);
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RequestModsDetailFragment.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.mods.RequestModsDetailFragment$1", "android.view.View", "v", "", "void"), 74);
    }

    // Lets checked exceptions from the aspect pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
