/*
 * Routes clicks on the game detail comment button through ViewClickAspect's around advice rather
 * than handling them inline. The static initializer builds the join point's static part once, when
 * the class loads, and onClick pairs it with each click's view to make the runtime join point. The
 * listener keeps the layout and bean it was built with, and checkLoginOnClick wraps itself in an
 * OpenCommentRunnable, which reads both to open that game's comment page.
 */
package com.dalbera.android.widget.game.detail;

import android.view.View;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.game.GameInfoAndTagBean;

import core.common.app.aop.closure.click.AjcClosure1;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentClickListener implements View.OnClickListener {

    static {
        initJoinPoints();
    }

    /**
     * Static signature shared by every instance; it stays null until initJoinPoints runs, so the
     * static block must come first.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDetailBottomLayout.java", CommentClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.detail.GameDetailBottomLayout$1", "android.view.View", "v", "", "void"), 50);
    }

    public final GameDetailBottomLayout layout;
    public final GameInfoAndTagBean bean;

    public CommentClickListener(GameDetailBottomLayout layout, GameInfoAndTagBean bean) {
        this.layout = layout;
        this.bean = bean;
    }

    // AspectJ 织入：点击逻辑经由切面执行
    @Override
    public void onClick(View v) {
        try {
            // A new join point is built per click, with this listener as both this and target and
            // v as the argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            ViewClickAspect aspectOf = ViewClickAspect.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            // The click reaches ViewClickAspect's around advice as a closure instead of being handled
            // directly.
            aspectOf.aroundOnClick(new AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Ignores v and the join point and only hands DalberaApplication's login check a runnable
     * bound to the anchor listener.
     */
    public static final void checkLoginOnClick(CommentClickListener anchor, View v, JoinPoint targetInvocation) {
        DalberaApplication.instance.checkLogin(new OpenCommentRunnable(anchor));
    }

    // 不包装地重新抛出切面通知中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so checked exceptions escape onClick
        // unwrapped; the RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
