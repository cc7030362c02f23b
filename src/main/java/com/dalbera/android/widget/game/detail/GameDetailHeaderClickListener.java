/*
 * A click listener for the header's magic-translate label. onClick does not do the work itself: it
 * builds an AspectJ join point for this listener and the view, and passes a HeaderLayoutInvoker
 * closure holding them to ViewClickAspect.aroundViewClick. onClickInternal holds the click's
 * effect. It sends a MagicTranslateClickRequest with the translate entry's id as source and the
 * game id as position, then opens that entry through AdBean.checkAndGoto.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.bean.game.GameInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.game.detail2.MagicTranslateClickRequest;
import app.widget.game.detail.HeaderLayoutInvoker;

public class GameDetailHeaderClickListener implements View.OnClickListener{
    public final GameDetailHeaderLayout headerLayout;
    public final GameDetailBean bean;
    public final GameInfo info;
    public final Context context;

    public GameDetailHeaderClickListener(GameDetailHeaderLayout headerLayout, GameDetailBean bean, GameInfo info, Context context) {
        this.headerLayout = headerLayout;
        this.bean = bean;
        this.info = info;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, clickPoint};
            aspect.aroundViewClick(new HeaderLayoutInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, propagates unchanged out of onClick;
            // the throw in front of the call only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception is thrown as is while T is
        // inferred as RuntimeException at the call site.
        throw (T) thrown;
    }

    public static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("GameDetailHeaderLayout.java", GameDetailHeaderClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.game.detail.GameDetailHeaderLayout$1", "android.view.View", "v", "", "void"), 46);
    }

    /**
     * Expects bean.magicTranslate to be non-null; GameDetailHeaderLayout attaches this listener
     * only when that entry exists and has a non-empty id.
     */
    public static final void onClickInternal(GameDetailHeaderClickListener clickListener, View v, JoinPoint joinPoint) {
        new MagicTranslateClickRequest()
                .setSource(clickListener.bean.magicTranslate.id)
                .setPosition(clickListener.info.id)
                .execute();
        AdBean.checkAndGoto(clickListener.context, clickListener.bean.magicTranslate);
    }
}
