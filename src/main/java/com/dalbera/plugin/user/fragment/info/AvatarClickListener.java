/*
 * Handles taps on the avatar row of the user info screen by way of ViewClickAspect. The static
 * block builds the static join point once. onClick makes a runtime join point with this listener
 * as both this and target and the view as its argument, then calls aroundClick with a closure of
 * those values.
 */
package com.dalbera.plugin.user.fragment.info;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Sends an avatar click through the ViewClickAspect. handleAvatarClick passes it to
 * UserInfoFragment.onAvatarClick.
 */
public class AvatarClickListener implements View.OnClickListener {

    public final UserInfoFragment fragment;

    public AvatarClickListener(UserInfoFragment fragment) {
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
            dispatcher.aroundClick(new AvatarClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("UserInfoFragment.java", AvatarClickListener.class);
        // The signature names an onClick(View) returning void on a UserInfoFragment inner type
        // rather than this class, so advice matching on the signature sees that type and the file
        // name given to Factory.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.info.UserInfoFragment$1", "android.view.View", "v", "", "void"),
                44);
    }

    public static final void handleAvatarClick(AvatarClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onAvatarClick(v);
    }

    // 不经包装直接抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
