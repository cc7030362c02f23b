/*
 * Routes a tap on the debug ad button through ViewClickAspect's around advice before
 * onClickWithAspect may run; the body asks AppLovinAdApp to show an ad on the fragment's host
 * activity. ManagerFragment attaches this listener only when the app reports a debug build and
 * hides the button otherwise.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

import com.dalbera.ad.applovin.AppLovinAdApp;

/**
 * @Description AD
 */
public class AdClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        // Runs once at class load, so joinPoint exists before any tap.
        initJoinPoint();
    }

    public AdClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", AdClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$7", "android.view.View", "v", "", "void"), 215);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(AdClickListener adClickListener, View view, JoinPoint joinPoint) {
        // The activity is read through ManagerFragment's static accessor at tap time, not kept in
        // this listener.
        AppLovinAdApp.showAd(ManagerFragment.getHostActivity(adClickListener.fragment));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            aspect.aroundClick(new AdClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Failures from the aspect or the ad call propagate unchanged.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
