/*
 * Click listener that runs UserManager.onDebugClick through ViewClickAspect.aroundViewClick:
 * onClick builds an AspectJ join point from ajc$tjp_0, wraps it with the listener and view in
 * ClearCacheClickClosure, and hands that to the aspect. The static initializer fills ajc$tjp_0
 * before any instance exists, so every makeJP call has its static part.
 */
package com.dalbera.android.fragment.main;

import android.view.View;

import core.kit.app.fragment.main.ClearCacheClickClosure;
import core.kit.app.manager.user.UserManager;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearCacheClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0;

    public final ManagerFragment fragment;

    public ClearCacheClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the aspect via the closure
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The click is passed as a closure to ViewClickAspect.check. onClick_aroundBody0
            // runs only through that closure.
            aspect.aroundViewClick(new ClearCacheClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow lets any Throwable from the aspect, checked ones included, leave onClick
            // unchanged even though onClick declares none; the throw of its return value is never
            // reached because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onClick_aroundBody0(ClearCacheClickListener listener, View view, JoinPoint joinPoint) {
        UserManager.getInstance().onDebugClick();
    }

    public static void ajc$preClinit() {
        // Join points made from ajc$tjp_0 report onClick of ManagerFragment$3 with one View named
        // v and a void return, not the name of this class.
        Factory to = new Factory("ManagerFragment.java", ClearCacheClickListener.class);
        ajc$tjp_0 = to.makeSJP("method-execution", to.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$3", "android.view.View", "v", "", "void"), 117);
    }

    static {
        ajc$preClinit();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
