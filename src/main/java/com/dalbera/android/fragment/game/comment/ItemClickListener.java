/*
 * Routes clicks on the header comment through ViewClickAspect, carrying the fragment and comment
 * captured at construction. The static initializer builds ajc$tjp_0 before any click, so onClick
 * can build its join point from it. The click work itself is in implOnClick_aroundBody3: it makes
 * the stored comment the fragment's reply target and opens the composer.
 */
package com.dalbera.android.fragment.game.comment;

import android.view.View;

import com.dalbera.android.bean.game.comment.CommentItemBean;

import core.module.app.aspect.closure.comment.CommentInfoClickClosure;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the header comment. It does not act directly but hands the click to
 * ViewClickAspect.aroundClick inside a CommentInfoClickClosure.
 */
public class ItemClickListener implements View.OnClickListener {

    public final CommentInfoFragment fragment;
    public final CommentItemBean bean;

    public ItemClickListener(CommentInfoFragment fragment, CommentItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point takes this listener as target and the clicked view as its argument,
            // using the static part set up in the static block.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
            // The closure carries the listener, the view and the join point, so the aspect can
            // later run the click body with them.
            ProceedingJoinPoint linkClosureAndJoinPoint = new CommentInfoClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundClick(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, leaves onClick unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    // 静态成员变量
    public static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The click body mirrors CommentInfoFragment.onItemClick: set the reply target, then show the
     * composer.
     */
    public static final void implOnClick_aroundBody3(ItemClickListener _this, View view, JoinPoint joinPoint) {
        _this.fragment.mReplyBean = _this.bean;
        _this.fragment.onBottomViewClick();
    }


    public static void initJoinPoints() {
        Factory factory = new Factory("CommentInfoFragment.java", ItemClickListener.class);
        // The static part describes a public onClick(View v) returning void, and it is recorded
        // against CommentInfoFragment.java.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.comment.CommentInfoFragment$1", "android.view.View", "v", "", "void"), 128);
    }


    static {
        initJoinPoints();
    }

}
