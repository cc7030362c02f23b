/*
 * Switches the proxy check URL between two fixed addresses when the check-URL label on the IP
 * change screen is tapped. onClick builds a join point from the static executionPoint and gives
 * the closure to ViewClickAspect. handleCheckUrlSwitch writes the new value to ProxySettings and
 * has the fragment redraw the label.
 */
package com.dalbera.android.fragment.settings;

import android.view.View;

import core.modules.app.aspect.settings.CheckUrlSwitchClickClosure;
import app.aspect.ViewClickAspect;
import core.modules.lib.settings.ProxySettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the check-URL label. The click passes through ViewClickAspect and ends in
 * handleCheckUrlSwitch.
 */
public class CheckUrlSwitchClickListener implements View.OnClickListener {

    /**
     * The screen whose label is redrawn after each switch.
     */
    public final IPChangeFragment fragment;

    public CheckUrlSwitchClickListener(IPChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click runs through ViewClickAspect; the closure calls back into handleCheckUrlSwitch.
        try {
            // The join point carries this listener as this and target and the clicked view as its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new CheckUrlSwitchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked or unchecked Throwable from the aspect is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Set by the static initializer before the first click.
     */
    public static JoinPoint.StaticPart executionPoint = null;

    static {
        initExecutionPoint();
    }

    public static void initExecutionPoint() {
        // One static part for onClick(View), made once and reused by every click.
        Factory joinPointFactory = new Factory("IPChangeFragment.java", CheckUrlSwitchClickListener.class);
        executionPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.IPChangeFragment$4", "android.view.View", "v", "", "void"), 69);
    }

    public static final void handleCheckUrlSwitch(CheckUrlSwitchClickListener listener, View v, JoinPoint joinPoint) {
        // Only an exact match with the google address switches to baidu; any other value, null
        // included, switches to google. So two taps from a stored value of baidu return to baidu.
        if ("https://www.google.com/".equals(ProxySettings.getInstance().getCheckUrl())) {
            ProxySettings.getInstance().setCheckUrl("https://www.baidu.com/");
        } else {
            ProxySettings.getInstance().setCheckUrl("https://www.google.com/");
        }
        // The label is redrawn after the write, so it shows the stored value.
        listener.fragment.showCheckUrl();
    }

    /**
     * Throws the Throwable as is; the erased cast lets a checked exception pass without a throws
     * clause, and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
