/*
 * Click listener for the APK manager's third button that passes each click through
 * ViewClickAspect. Its body calls the fragment's onSecondClick, so this button dismisses. A static
 * join-point description is built once at class load. Each click packs this listener, the view and
 * a fresh JoinPoint into an ApkManagerThirdClickCall closure, which the aspect may proceed
 * through.
 */
package app.fragment.settings;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApkManagerThirdClick implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final ApkManagerFragment fragment;

    static {
        initJoinPoints();
    }

    public ApkManagerThirdClick(ApkManagerFragment apkManagerFragment) {
        this.fragment = apkManagerFragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ApkManagerFragment.java", ApkManagerThirdClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.ApkManagerFragment$3", "android.view.View", "v", "", "void"), 40);
    }

    /**
     * Reached only through the closure's run. The view and join point go unused here.
     */
    public static final void invokeClick(ApkManagerThirdClick apkManagerThirdClick, View view, JoinPoint joinPoint) {
        apkManagerThirdClick.fragment.onSecondClick();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect.getInstance().aroundViewClick(new ApkManagerThirdClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable from the aspect unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
