/*
 * Handles taps on the clear button beside the nickname input of the edit screen. onClick does no
 * work itself: it wraps this listener, the view and a join point made from the class-load static
 * part into a closure for ViewClickAspect.aroundClick. clearNickName forwards the view to the
 * stored fragment, which empties the input.
 */
package com.dalbera.plugin.user.fragment.info;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Clears the nickname input through UserInfoEditFragment.onNickNameClear. The click goes through
 * the ViewClickAspect.
 */
public class NickNameClearListener implements View.OnClickListener {

    public final UserInfoEditFragment fragment;

    public NickNameClearListener(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect dispatcher = ViewClickAspect.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.aroundClick(new NickNameClearClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged; rethrow
            // never returns, so the throw here only ends the catch block.
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("UserInfoEditFragment.java", NickNameClearListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.info.UserInfoEditFragment$1",
                        "android.view.View", "v", "", "void"),
                64);
    }

    public static final void clearNickName(NickNameClearListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onNickNameClear(v);
    }

    // 不经包装直接抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
