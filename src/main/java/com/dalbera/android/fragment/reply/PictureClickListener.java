/*
 * Click listener for one picture slot of ReplyPictureFragment, routed through ViewClickAspect like
 * the face listener. onClickBody either opens the picture picker or removes the slot's picture.
 */
package com.dalbera.android.fragment.reply;

import android.view.View;

import common.core.app.aspect.closure.ClickMethodInvocation;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one picture slot. Like FaceItemClickListener, it routes through ViewClickAspect
 * into onClickBody.
 */
public class PictureClickListener implements android.view.View.OnClickListener {
    public final ReplyPictureFragment fragment;
    /**
     * The slot's position within the picture layout, compared with the current path count at click
     * time.
     */
    public final int index;

    public PictureClickListener(ReplyPictureFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect anno = ViewClickAspect.getInstance();
            Object[] params = new Object[]{this, view, joinPoint};
            anno.advise(new ClickMethodInvocation(params).proceed(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart onClickStaticPart;

    /**
     * 注册 onClick 的切入点
     */
    public static void initJoinPoints() {
        Factory makeJP = new Factory("ReplyPictureFragment.java", PictureClickListener.class);
        onClickStaticPart = makeJP.makeSJP("method-execution",
                makeJP.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.reply.ReplyPictureFragment$1", "android.view.View", "v", "", "void"), 56);
    }

    static {
        initJoinPoints();
    }

    /**
     * onClick 的方法体：点击添加位打开图片选择，否则删除该图片
     */
    public static final void onClickBody(PictureClickListener outside, View view, JoinPoint joinPoint) {
        // The slot whose index equals the path count is the add slot. With two paths, slot 2 opens
        // the picker, while slot 0 removes the first path, the rest shift down, and
        // checkPictureSelect redraws every slot. Slots past the add slot are made unclickable
        // there, so larger indexes do not normally arrive here.
        if (outside.fragment.mPicturePathList.size() == outside.index) {
            outside.fragment.gotoPictureSelectActivity();
        } else {
            outside.fragment.mPicturePathList.remove(outside.index);
            outside.fragment.checkPictureSelect();
        }
    }

    /**
     * Lets any Throwable from the aspect call leave without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
