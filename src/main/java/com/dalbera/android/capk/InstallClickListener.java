/*
 * A click listener for the install button that sends every click through ViewClickAspect. onClick
 * builds an AspectJ join point from the static part prepared when the class loads. It packs the
 * listener, the view and that join point into a ClickAroundClosure and passes it to aroundClick.
 * onClickBody logs the start and calls MainActivity.runInstall on the activity stored at
 * construction.
 */
package com.dalbera.android.capk;

import android.util.Log;
import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click work lives in onClickBody and is reached only through ViewClickAspect's around advice.
 */
public class InstallClickListener implements View.OnClickListener {

    /**
     * Built once by initStaticParts and shared by every instance; each click reads it to build its
     * join point.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final MainActivity activity;

    static {
        // Must run before any onClick, because Factory.makeJP reads onClickStaticPart and would
        // otherwise get null.
        initStaticParts();
    }

    public InstallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // Join point metadata describing onClick for the click aspect
    public static void initStaticParts() {
        Factory factory = new Factory("MainActivity.java", InstallClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.capk.MainActivity$1", "android.view.View", "view", "", "void"),
                37);
    }

    // Actual click work, invoked by the aspect's around advice through the closure
    public static final void onClickBody(InstallClickListener listener, View view, JoinPoint joinPoint) {
        Log.i(MainActivity.getTag(), "开始分包安装: ");
        MainActivity.runInstall(listener.activity);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order must match the argument order of onClickBody: listener, view, join point.
            Object[] closureArgs = {this, v, joinPoint};
            aspect.aroundClick(new ClickAroundClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked exceptions included, without wrapping,
            // because onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the compiler accepts throwing any
     * Throwable here; the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
