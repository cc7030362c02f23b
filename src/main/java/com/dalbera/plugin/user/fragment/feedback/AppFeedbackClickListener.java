/*
 * Routes clicks on the help page's feedback button through ViewClickAspect instead of acting on
 * them directly. Loading the class runs initJoinPoints, which builds the static join point part.
 * Each onClick then makes a runtime join point from it, packs the listener, the view and that join
 * point into a closure, and passes it to aroundClick. openAppFeedback takes those same three
 * values and starts the app feedback screen with the stored fragment's context.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sends a click on the feedback button through the ViewClickAspect. The actual action is in
 * openAppFeedback.
 */
public class AppFeedbackClickListener implements View.OnClickListener {

    public final HelperAndFeedbackFragment fragment;

    public AppFeedbackClickListener(HelperAndFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // Runs at class load so joinPoint is set before any onClick; the field declaration has no
        // initializer, so nothing resets it afterwards.
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect dispatcher = ViewClickAspect.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.aroundClick(new AppFeedbackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("HelperAndFeedbackFragment.java", AppFeedbackClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.feedback.HelperAndFeedbackFragment$1",
                        "android.view.View", "v", "", "void"),
                33);
    }

    public static final void openAppFeedback(AppFeedbackClickListener listener, View v, JoinPoint joinPoint) {
        AppFeedbackFragment.startAppFeedbackActivity(listener.fragment.context);
    }

    // 不经包装直接抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
