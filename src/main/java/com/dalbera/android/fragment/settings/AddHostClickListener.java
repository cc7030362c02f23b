/*
 * Adds a host typed on the IP change screen to that screen's list. The fragment sets an instance
 * as the add button's listener. A click becomes a join point built from the shared static
 * executionPoint and goes to ViewClickAspect. The closure then reaches handleAddHost, which reads
 * and changes the fragment's binding, presenter, bean list and adapter directly.
 */
package com.dalbera.android.fragment.settings;

import android.text.TextUtils;
import android.view.View;

import com.dalbera.android.bean.settings.IPBean;

import core.modules.app.aspect.settings.AddHostClickClosure;
import core.modules.app.presenter.settings.IPChangePresenter;
import app.aspect.ViewClickAspect;
import core.modules.lib.net.host.HostConfig;

import generated.ui.binding.FragmentIpChangeBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the add-host button. onClick wraps the click as a join point and passes it to
 * ViewClickAspect. The work itself is in handleAddHost, which is reached through the closure.
 */
public class AddHostClickListener implements View.OnClickListener {

    /**
     * The screen whose input field, presenter and list handleAddHost works on; it is fixed at
     * construction.
     */
    public final IPChangeFragment fragment;

    public AddHostClickListener(IPChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click runs through ViewClickAspect; the closure calls back into handleAddHost.
        try {
            // The runtime join point uses the shared static part, with this listener as both this
            // and target and the clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The array holds listener, view and join point in the same order as handleAddHost's
            // parameters.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new AddHostClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged, even though
            // onClick declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Null until the static initializer runs initExecutionPoint, which happens before any onClick
     * can run.
     */
    public static JoinPoint.StaticPart executionPoint = null;

    static {
        initExecutionPoint();
    }

    public static void initExecutionPoint() {
        // Built once per class load and shared by every click, it describes the execution of a
        // one-argument onClick(View) returning void.
        Factory joinPointFactory = new Factory("IPChangeFragment.java", AddHostClickListener.class);
        executionPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.settings.IPChangeFragment$1", "android.view.View", "v", "", "void"), 39);
    }

    public static final void handleAddHost(AddHostClickListener listener, View v, JoinPoint joinPoint) {
        // An empty input ends the method with nothing changed: no presenter call and no new row.
        String host = ((FragmentIpChangeBinding) listener.fragment.mViewBinding).hostInput.getText().toString();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // The host is normalized once, so the presenter and the new row get the same value.
        host = HostConfig.normalizeHost(host);
        ((IPChangePresenter) listener.fragment.mIPresenterImp).addHost(host);
        IPBean bean = new IPBean();
        bean.host = host;
        // The row goes in at index 0 and the adapter is told about exactly that insert; the two
        // steps must stay paired or the list view falls out of step with mBeans.
        listener.fragment.mBeans.add(0, bean);
        listener.fragment.mAdapter.notifyItemInserted(0);
        // The list now has at least one row, so the empty-state view is updated.
        listener.fragment.showNoDataOrHide();
    }

    /**
     * Throws the given Throwable unchanged; the cast to T is erased, so the compiler treats the
     * throw as unchecked. The return type only lets callers write "throw rethrow(...)"; the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
