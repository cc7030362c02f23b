/*
 * Handles the toolbar navigation click by building an AspectJ join point for it, wrapping the join
 * point with the listener and view in a BackClickClosure, and passing that closure to
 * ViewClickAspect's around advice. If the advice proceeds, the closure reaches the static
 * handleBackClick, which calls onBackPressed on the fragment's mContext. The join point's static
 * part is one static field shared by all instances, built by the first constructor call and read
 * by every onClick.
 */
package com.dalbera.android.fragment.game.detail;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.modules.main.helper.game.detail.BackClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar back navigation listener; the click is routed through {@link ViewClickAspect}.
 */
public class BackClickListener implements View.OnClickListener {

    private final GameDetailPagerFragment fragment;

    public BackClickListener(GameDetailPagerFragment fragment) {
        this.fragment = fragment;
        // Only the first listener builds the static part; later instances reuse it.
        if (backClickJoinPoint == null) {
            initJoinPoints();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(backClickJoinPoint, this, this, v);
            // ViewClickAspect's around advice decides whether the wrapped back action runs.
            ViewClickAspect.aspectOf().aroundClick(new BackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked throwables from the advice leave onClick unchanged, even though onClick
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailPagerFragment.java", BackClickListener.class);
        // Describes onClick(View) as a method-execution join point with the given declaring-type
        // string and position 97; makeJP in onClick pairs it with the runtime listener and view.
        backClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$1",
                        "android.view.View", "v", "", "void"),
                97);
    }

    /**
     * The join point argument is not used, and the back press goes to mContext rather than to this
     * fragment's own onBackPressed override.
     */
    public static final void handleBackClick(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.mContext.onBackPressed();
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static JoinPoint.StaticPart backClickJoinPoint;

}
