/*
 * Handles taps on the nickname row of the user info screen through ViewClickAspect. The class-load
 * static block fills joinPoint. onClick builds a runtime join point from it and passes aroundClick
 * a closure of the listener, the view and that join point. The edit screen that
 * UserInfoFragment.onNickNameClick reaches opens in nickname mode, flag 2.
 */
package com.dalbera.plugin.user.fragment.info;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sends a nickname-row click through the ViewClickAspect. handleNickNameClick passes it to
 * UserInfoFragment.onNickNameClick.
 */
public class NickNameClickListener implements View.OnClickListener {

    public final UserInfoFragment fragment;

    public NickNameClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    static {
        // Must run before the first click: onClick passes joinPoint to Factory.makeJP, and the
        // field stays null until this call.
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect dispatcher = ViewClickAspect.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.aroundClick(new NickNameClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("UserInfoFragment.java", NickNameClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.info.UserInfoFragment$2", "android.view.View", "v", "", "void"),
                50);
    }

    public static final void handleNickNameClick(NickNameClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onNickNameClick(v);
    }

    // 不经包装直接抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
