/*
 * Click listener for the site host text that ManagerFragment.initView sets up: onClick wraps an
 * AspectJ join point in WebsiteClickClosure and hands it to ViewClickAspect.aroundViewClick. The
 * browser action itself sits in the static onClick_aroundBody0. The static initializer sets
 * ajc$tjp_0 before any instance exists, so makeJP always has its static part.
 */
package com.dalbera.android.fragment.main;

import android.view.View;

import core.kit.app.fragment.main.WebsiteClickClosure;
import core.kit.app.manager.config.SiteConfigHelper;
import app.aspect.ViewClickAspect;
import core.kit.lib.util.BrowserHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 站点点击监听器
 */
public class WebsiteClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0;

    public final ManagerFragment fragment;

    public WebsiteClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the aspect via the closure
        try {
            // The click becomes a join point plus a closure handed to ViewClickAspect.check.
            // onClick_aroundBody0 is reached only through that closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundViewClick(new WebsiteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, leaves onClick as thrown
            // through the generic cast in sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onClick_aroundBody0(WebsiteClickListener listener, View view, JoinPoint joinPoint) {
        String url = "https://" + SiteConfigHelper.getInstance().getSiteHost();
        BrowserHelper.getInstance().openUrl(url);
    }

    public static void ajc$preClinit() {
        Factory to = new Factory("ManagerFragment.java", WebsiteClickListener.class);
        // Join points from this listener report onClick of ManagerFragment$1 with parameter v, not
        // the name of this class.
        ajc$tjp_0 = to.makeSJP("method-execution", to.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$1", "android.view.View", "v", "", "void"), 62);
    }

    static {
        ajc$preClinit();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
