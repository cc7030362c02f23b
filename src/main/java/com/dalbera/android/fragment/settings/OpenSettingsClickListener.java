/*
 * Opens the settings page from the IP change screen's settings button. onClick builds a join point
 * from the static executionPoint and passes a closure to ViewClickAspect. handleOpenSettings then
 * calls SettingsPageManager with the fragment's context.
 */
package com.dalbera.android.fragment.settings;

import android.view.View;

import core.modules.app.aspect.settings.OpenSettingsClickClosure;
import core.modules.app.managers.settings.SettingsPageManager;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the settings button. The click passes through ViewClickAspect and ends in
 * handleOpenSettings.
 */
public class OpenSettingsClickListener implements View.OnClickListener {

    /**
     * The screen whose context is used to open the settings page.
     */
    public final IPChangeFragment fragment;

    public OpenSettingsClickListener(IPChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click runs through ViewClickAspect; the closure calls back into handleOpenSettings.
        try {
            // The join point carries this listener as this and target and the clicked view as its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new OpenSettingsClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A Throwable from the aspect, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Assigned by the static initializer before any click can reach onClick.
     */
    public static JoinPoint.StaticPart executionPoint = null;

    static {
        initExecutionPoint();
    }

    public static void initExecutionPoint() {
        Factory joinPointFactory = new Factory("IPChangeFragment.java", OpenSettingsClickListener.class);
        // The static part is made once per class load and shared by all clicks.
        executionPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.IPChangeFragment$5", "android.view.View", "v", "", "void"), 81);
    }

    public static final void handleOpenSettings(OpenSettingsClickListener listener, View v, JoinPoint joinPoint) {
        // Only the fragment's mContext is passed; no setting is read or written here.
        SettingsPageManager.getInstance().open(listener.fragment.mContext);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the Throwable as is; because T is erased, no throws clause is needed, and the
        // method never returns.
        throw (T) thrown;
    }
}
