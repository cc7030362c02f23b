/*
 * Handles the submit button of RequestModsDetailFragment. onClick passes the tap through
 * ViewClickAspect inside a SubmitInvoker. When that closure runs, submitRequest hides the keyboard
 * and then posts a SubmitRunnable to the main thread, which reads the request text and sends it.
 */
package app.ui.mods;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import core.common.lib.utils.KeyboardUtil;

public class SubmitClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final RequestModsDetailFragment fragment;

    public SubmitClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect.getInstance().aroundViewClick(new SubmitInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void submitRequest(SubmitClickListener listener, View v, JoinPoint joinPoint) {
        // The keyboard is hidden right away, while reading and sending the text is left to the
        // posted runnable, so the text is read when it runs, not at the tap.
        KeyboardUtil.getInstance().hide(RequestModsDetailFragment.getActivityForClear(listener.fragment));
        LibApplication.instance.runOnMainThread(new SubmitRunnable(listener));
    }

    static {
        // Must run before onClick, which builds each join point from onClickStaticPart.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RequestModsDetailFragment.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.mods.RequestModsDetailFragment$4", "android.view.View", "v", "", "void"), 147);
    }

    // Lets checked exceptions from the aspect pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
