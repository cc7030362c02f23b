/*
 * Toggles proxy logging when the log label on the IP change screen is tapped. onClick wraps the
 * click in a join point built from the static executionPoint and hands a closure to
 * ViewClickAspect. handleLogToggle then inverts the stored flag and has the fragment redraw its
 * log label.
 */
package com.dalbera.android.fragment.settings;

import android.view.View;

import core.modules.app.aspect.settings.LogToggleClickClosure;
import app.aspect.ViewClickAspect;
import core.modules.lib.settings.ProxySettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the log label. Like the other listeners here, the click passes through ViewClickAspect
 * and ends in handleLogToggle.
 */
public class LogToggleClickListener implements View.OnClickListener {

    /**
     * The screen whose log label is redrawn after each toggle.
     */
    public final IPChangeFragment fragment;

    public LogToggleClickListener(IPChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click runs through ViewClickAspect; the closure calls back into handleLogToggle.
        try {
            // The join point names this listener as this and target and carries the clicked view.
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new LogToggleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect leaves onClick unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * Null until the static initializer below runs.
     */
    public static JoinPoint.StaticPart executionPoint = null;

    static {
        initExecutionPoint();
    }

    public static void initExecutionPoint() {
        Factory joinPointFactory = new Factory("IPChangeFragment.java", LogToggleClickListener.class);
        // Built once and reused for every click, it describes onClick(View) returning void.
        executionPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.IPChangeFragment$2", "android.view.View", "v", "", "void"), 53);
    }

    public static final void handleLogToggle(LogToggleClickListener listener, View v, JoinPoint joinPoint) {
        // Reads the flag and writes its inverse, so each tap flips it once; the label is redrawn
        // afterwards from the stored value.
        ProxySettings.getInstance().setLogEnabled(!ProxySettings.getInstance().isLogEnabled());
        listener.fragment.showLogStatus();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable be thrown without a throws clause; the method
        // never returns.
        throw (T) thrown;
    }
}
