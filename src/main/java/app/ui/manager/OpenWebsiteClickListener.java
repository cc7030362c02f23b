/*
 * Routes a tap on the website text through ViewClickAspect's around advice before
 * onClickWithAspect may run; the body opens the configured website through FileUtils. The site is
 * read from ConfigManager at tap time, so a config change made after setupViews is followed by the
 * link, while the text shown, built once in setupViews, is not rebuilt.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.config.manager.ConfigManager;
import app.crypto.FileUtils;

/**
 * @Description 官网地址
 */
public class OpenWebsiteClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        // Runs once at class load, so joinPoint exists before any tap.
        initJoinPoint();
    }

    public OpenWebsiteClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", OpenWebsiteClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$1", "android.view.View", "v", "", "void"), 80);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(OpenWebsiteClickListener openWebsiteClickListener, View view, JoinPoint joinPoint) {
        FileUtils.getInstance().openUrl("https://" + ConfigManager.getInstance().getWebsite());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            // The array order matches onClickWithAspect's parameters: listener, view, join point.
            aspect.aroundClick(new OpenWebsiteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Failures from the aspect or openUrl leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
