/*
 * Click listener for the cache-clean action button that passes each click through ViewClickAspect
 * and, if the aspect proceeds, starts cleaning. The join-point description is built once at class
 * load. Each click wraps this listener, the view and a new JoinPoint in an AppClearClickCall
 * closure, whose run calls invokeClick.
 */
package app.fragment.settings;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.tools.CacheCleanFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppClearClick implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final AppClearFragment fragment;

    static {
        initJoinPoints();
    }

    public AppClearClick(AppClearFragment appClearFragment) {
        this.fragment = appClearFragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AppClearFragment.java", AppClearClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.AppClearFragment$1", "android.view.View", "v", "", "void"), 59);
    }

    /**
     * Gets the presenter through AppClearFragment.presenterOf and casts it to CacheCleanFragment
     * to call startClean.
     */
    public static final void invokeClick(AppClearClick appClearClick, View view, JoinPoint joinPoint) {
        ((CacheCleanFragment) AppClearFragment.presenterOf(appClearClick.fragment)).startClean();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect.getInstance().aroundViewClick(new AppClearClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws unchanged, including checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
