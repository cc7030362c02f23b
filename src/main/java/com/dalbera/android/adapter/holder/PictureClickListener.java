/*
 * Opens the picture viewer when a reply's thumbnail is tapped. ReplyHolder.setReplyPicture creates
 * one instance per shown thumbnail and gives it the holder, the reply's whole picture list and the
 * tapped picture's bean. onClick does not open the viewer itself. It builds a join point from the
 * static clickJoinPoint and hands a ReplyPictureClickClosure to ViewClickAspect.aroundClick, and
 * previewPicture then opens the viewer.
 */
package com.dalbera.android.adapter.holder;

import android.view.View;

import com.dalbera.lib.bean.comment.PictureViewItemBean;

import app.core.client.adapter.holder.ReplyPictureClickClosure;
import app.navigate.DetailNavigator;
import app.aspect.ViewClickAspect;
import core.common.lib.util.ImageLoadHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class PictureClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;

    public final PictureViewItemBean bean;
    public final List pictures;
    public final ReplyHolder holder;

    public PictureClickListener(ReplyHolder holder, List pictures, PictureViewItemBean bean) {
        this.holder = holder;
        this.pictures = pictures;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The click is routed through ViewClickAspect, which then runs previewPicture.
        try {
            ViewClickAspect.aspectOf().aroundClick(new ReplyPictureClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs after ViewClickAspect lets the click through. The viewer is started from the activity found
     * through the holder's context.
     */
    public static final void previewPicture(PictureClickListener clickListener, View v, JoinPoint joinPoint) {
        // The start index is bean.position, which setReplyPicture sets to the thumbnail's child
        // index, so the viewer opens on the tapped picture within the full list.
        DetailNavigator.openPictureViewer(ImageLoadHelper.findActivity(clickListener.holder.getContext()), clickListener.pictures, clickListener.bean.position, false);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ReplyHolder.java", PictureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.holder.ReplyHolder$1", "android.view.View", "v", "", "void"), 89);
    }

    // Rethrows any throwable from the advice without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }
}
