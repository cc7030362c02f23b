/*
 * Routes a tap on the settings row through ViewClickAspect's around advice before
 * onClickWithAspect may run; the body calls openSettings, which starts the settings activity. The
 * toolbar's setting menu item makes the same presenter call directly, without the aspect.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

public class SettingsClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        // Runs once at class load, before any instance can be tapped.
        initJoinPoint();
    }

    public SettingsClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", SettingsClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$9", "android.view.View", "v", "", "void"), 232);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(SettingsClickListener settingsClickListener, View view, JoinPoint joinPoint) throws Throwable {
        settingsClickListener.fragment.openSettings();
    }

    @Override
    public void onClick(View view) {
        try {
            // A fresh join point is built per tap from the shared static part.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            aspect.aroundClick(new SettingsClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, passes out of onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
