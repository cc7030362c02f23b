/*
 * Toggles the proxy when the proxy label on the IP change screen is tapped. onClick builds a join
 * point from the shared static executionPoint and gives a closure to ViewClickAspect.
 * handleProxyToggle then inverts the stored proxy flag in ProxySettings and has the fragment
 * redraw its proxy label.
 */
package com.dalbera.android.fragment.settings;

import android.view.View;

import core.modules.app.aspect.settings.ProxyToggleClickClosure;
import app.aspect.ViewClickAspect;
import core.modules.lib.settings.ProxySettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the proxy label. The click passes through ViewClickAspect and ends in handleProxyToggle.
 */
public class ProxyToggleClickListener implements View.OnClickListener {

    /**
     * The screen whose proxy label is redrawn after each toggle.
     */
    public final IPChangeFragment fragment;

    public ProxyToggleClickListener(IPChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click runs through ViewClickAspect; the closure calls back into handleProxyToggle.
        try {
            // The join point has this listener as this and target and the clicked view as its
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new ProxyToggleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked and unchecked Throwables from the aspect both pass through unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Null until initExecutionPoint runs in the static initializer.
     */
    public static JoinPoint.StaticPart executionPoint = null;

    static {
        initExecutionPoint();
    }

    public static void initExecutionPoint() {
        Factory joinPointFactory = new Factory("IPChangeFragment.java", ProxyToggleClickListener.class);
        // Made once and reused; it describes the execution of onClick(View) returning void.
        executionPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.IPChangeFragment$3", "android.view.View", "v", "", "void"), 61);
    }

    public static final void handleProxyToggle(ProxyToggleClickListener listener, View v, JoinPoint joinPoint) {
        // Writes the inverse of the stored flag, so two taps restore the original state; the label
        // is redrawn after the write.
        ProxySettings.getInstance().setProxyEnabled(!ProxySettings.getInstance().isProxyEnabled());
        listener.fragment.showProxyStatus();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast lets any Throwable be thrown unchecked; the method never
        // returns.
        throw (T) thrown;
    }
}
