/*
 * Click handler for one picture slot of the feedback detail screen. onClick only builds an AspectJ
 * join point from the static part set up at class load, then gives aroundClick a closure of the
 * listener, the view and that join point. openPictureView takes the same three values and starts
 * the picture viewer on the fragment's context with the shared bean list, opening at index plus
 * offset.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import com.dalbera.lib.app.LibApplication;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * Opens the picture viewer at the clicked image. The click is not handled directly here; it goes
 * through the ViewClickAspect.
 */
public class ImageClickListener implements View.OnClickListener {

    public final List imageList;

    public final FeedbackRespDetailFragment fragment;

    /**
     * Start index of the container the slot belongs to; for reply pictures it is 0 in the first
     * container and 5 in the second.
     */
    public final int offset;

    /**
     * Slot position inside its container, counted from 0.
     */
    public final int index;

    public ImageClickListener(FeedbackRespDetailFragment fragment, List imageList, int index, int offset) {
        this.fragment = fragment;
        this.imageList = imageList;
        this.index = index;
        this.offset = offset;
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
            dispatcher.aroundClick(new ImageClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("FeedbackRespDetailFragment.java", ImageClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.feedback.FeedbackRespDetailFragment$1",
                        "android.view.View", "v", "", "void"),
                83);
    }

    public static final void openPictureView(ImageClickListener listener, View v, JoinPoint joinPoint) {
        LibApplication.instance.startPictureViewActivity(listener.fragment.mContext, listener.imageList, listener.index + listener.offset, false);
    }

    // 不经包装直接抛出原异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
