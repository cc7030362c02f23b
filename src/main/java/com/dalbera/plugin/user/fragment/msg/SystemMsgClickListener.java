/*
 * Click listener for the system message row of MsgCenterFragment, which opens SystemMsgFragment's
 * screen. Each click is wrapped in an AspectJ join point, built from a static part set once at
 * class load, and passed to ViewClickAspect's around advice. openSystemMsg is the action that
 * advice leads to. It launches with the mContext of the fragment stored by the constructor.
 */
package com.dalbera.plugin.user.fragment.msg;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemMsgClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final MsgCenterFragment fragment;

    static {
        initStaticPart();
    }

    public SystemMsgClickListener(MsgCenterFragment fragment) {
        this.fragment = fragment;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("MsgCenterFragment.java", SystemMsgClickListener.class);
        // Names a public void onClick with one View parameter v on the given type, with
        // MsgCenterFragment.java as the source file.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.msg.MsgCenterFragment$2", "android.view.View", "v", "", "void"), 84);
    }

    public static final void openSystemMsg(SystemMsgClickListener systemMsgClickListener, View v, JoinPoint joinPoint) {
        // v and joinPoint are unused; the launch needs only the fragment's context.
        SystemMsgFragment.startSystemMsgActivity(systemMsgClickListener.fragment.mContext);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click runs through ViewClickAspect, which then calls openSystemMsg
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            ViewClickAspect clickAspect = ViewClickAspect.aspectOf();
            // Ordered as openSystemMsg's parameters: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new SystemMsgClickAdvice(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws escapes onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the aspect's Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased unchecked cast, so the exception keeps its runtime class.
        throw (T) thrown;
    }
}
