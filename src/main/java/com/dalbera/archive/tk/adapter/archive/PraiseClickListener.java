/*
 * Praise listener with the same path as PraiseButtonClickListener. The holder's constructor sets
 * it on praiseView first and then replaces it, so its advice does not run from that view.
 */
package com.dalbera.archive.tk.adapter.archive;

import android.view.View;

import app.module.archive.tk.adapter.archive.PraiseClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * Click handling goes through ViewClickAspect: onClick builds a join point and closure, and the aspect
 * proceeds into praiseAdvice.
 */
public class PraiseClickListener implements View.OnClickListener {
    public final ArchiveUserDownItemHolder itemHolder;

    public static JoinPoint.StaticPart joinPointStatic;

    public PraiseClickListener(ArchiveUserDownItemHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

    static {
        initPointcut();
    }

    public static void initPointcut() {
        Factory factory = new Factory("ArchiveUserDownItemHolder.java", PraiseClickListener.class);
        // Built once when the class loads: a method-execution static part for onClick(View v)
        // returning void, which onClick combines with this listener and the clicked view.
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.adapter.archive.ArchiveUserDownItemHolder$1", "android.view.View", "v", "", "void"), 41);
    }

    public static final void praiseAdvice(PraiseClickListener inst, View v, JoinPoint joinPoint) {
        // A holder without a bean ignores the click, so praiseArchive never receives null from
        // here.
        if (inst.itemHolder.mT == null) {
            return;
        }
        inst.itemHolder.praiseArchive(inst.itemHolder.mT);
    }

    @Override
    public void onClick(View v) {
        // The click is routed through ViewClickAspect, which proceeds into praiseAdvice via the closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The array holds the listener, view and join point in the order of praiseAdvice's
            // parameters.
            PraiseClickClosure linkClosureAndJoinPoint = new PraiseClickClosure(new Object[]{this, v, joinPoint});
            aspect.aroundClick(linkClosureAndJoinPoint.linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unwrapped. The
        // method never returns normally; its return type only satisfies the throw in onClick.
        throw (T) thrown;
    }
}
