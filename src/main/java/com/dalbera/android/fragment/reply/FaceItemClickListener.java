/*
 * Click listener for one face image that hands each click to ViewClickAspect instead of acting
 * itself. The aspect receives this listener, the view and a join point, and onClickBody forwards
 * the clicked bean to the owning fragment's listener.
 */
package com.dalbera.android.fragment.reply;

import android.view.View;

import com.dalbera.android.bean.settings.FaceItemBean;

import common.core.app.aspect.closure.MethodInvocation;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * onClick does not act directly. It passes this listener, the view and a join point to
 * ViewClickAspect, and the real work is in onClickBody.
 */
public class FaceItemClickListener implements android.view.View.OnClickListener {
    public final FaceItemFragment fragment;

    public final FaceItemBean bean;

    public FaceItemClickListener(FaceItemFragment fragment, FaceItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        try {
            // A new join point is built on every click, with this listener as both the executing
            // object and the target and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect anno = ViewClickAspect.getInstance();
            Object[] params = new Object[]{this, view, joinPoint};
            anno.advise(new MethodInvocation(params).proceed(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart onClickStaticPart;

    /**
     * 注册 onClick 的切入点
     */
    public static void initJoinPoints() {
        Factory makeJP = new Factory("FaceItemFragment.java", FaceItemClickListener.class);
        onClickStaticPart = makeJP.makeSJP("method-execution",
                makeJP.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.reply.FaceItemFragment$1", "android.view.View", "v", "", "void"), 56);
    }

    static {
        // This runs at class load, so onClickStaticPart is set before any onClick can use it.
        initJoinPoints();
    }

    /**
     * onClick 的方法体
     */
    public static final void onClickBody(FaceItemClickListener outside, View view, JoinPoint joinPoint) {
        // If the fragment has no listener set, the click is dropped.
        if (outside.fragment.mListener != null) {
            outside.fragment.mListener.onFaceItemClick(outside.bean);
        }
    }

    /**
     * Generic erasure lets any Throwable, checked ones included, leave without wrapping. The
     * declared return type only exists so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
