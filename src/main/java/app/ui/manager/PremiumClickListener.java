/*
 * Routes a tap on the premium entry through ViewClickAspect's around advice, which controls
 * whether onClickWithAspect runs. The body hands the tapped view to onPremiumClick, which starts
 * the pay activity for a signed-in user and the login activity otherwise. refreshUserInfo creates
 * a fresh instance of this listener on every call.
 */
package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * @Description premium按钮
 */
public class PremiumClickListener implements View.OnClickListener {
    // Static join point of the original onClick, handed to the click aspect
    public static JoinPoint.StaticPart joinPoint;
    public final ManagerFragment fragment;

    static {
        // Class-load set-up keeps joinPoint non-null for every later onClick.
        initJoinPoint();
    }

    public PremiumClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ManagerFragment.java", PremiumClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$8", "android.view.View", "v", "", "void"), 226);
    }

    // Original click body, run by the click aspect through its closure
    public static final void onClickWithAspect(PremiumClickListener premiumClickListener, View view, JoinPoint joinPoint) throws Throwable {
        premiumClickListener.fragment.onPremiumClick(view);
    }

    @Override
    public void onClick(View view) {
        try {
            // This listener is both executing object and target, and the view is the single
            // argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, view, clickJoinPoint};
            aspect.aroundClick(new PremiumClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked Throwable from onPremiumClick leaves onClick unwrapped, through rethrow's
            // inferred RuntimeException type.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
