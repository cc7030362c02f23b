/*
 * Click listener for one hot keyword view that runs each click through ViewClickAspect's around
 * advice before the keyword reaches the hot fragment's search listener. A static join point part
 * is made once at class load and reused for every click. onClickBody holds the click logic and
 * reads the listener from the fragment at click time, so a listener set after the views are built
 * is still used.
 */
package com.dalbera.android.fragment.game.search;

import android.view.View;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;

import ui.game.detail.HotKeywordClickClosure;
import app.aspect.ViewClickAspect;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HotKeywordClickListener implements View.OnClickListener {

    /**
     * Shared by all instances; each click's join point is built from it.
     */
    public static JoinPoint.StaticPart sClickPart;
    public final GameSearchHotFragment fragment;
    /**
     * Keyword whose name is sent on click; fixed for this listener.
     */
    public final GameSearchHotKeywordBean bean;

    static {
        initJoinPoints();
    }

    public HotKeywordClickListener(GameSearchHotFragment f,GameSearchHotKeywordBean b) {
        this.fragment = f;
        this.bean = b;
    }

    // Static join point part used to route the click through the click aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("GameSearchHotFragment.java", HotKeywordClickListener.class);
        // Describes a public void onClick(View v) execution; aspect code that reads the signature
        // sees these strings.
        sClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.search.GameSearchHotFragment$1",
                        "android.view.View", "v", "", "void"), 68);
    }

    public static final void onClickBody(HotKeywordClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        // With no listener the click does nothing; with one, only the bean's name is sent.
        if (Objects.nonNull(listener.fragment.mOnSearchListener)) {
            listener.fragment.mOnSearchListener.onSearchHotKeywordClick(listener.bean.name);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point per click, with this as both this and target and the view as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(sClickPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The click runs through ViewClickAspect.aroundClick with a closure over this, the view
            // and the join point. Checked exceptions leave unwrapped through rethrow.
            aspect.aroundClick(new HotKeywordClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
