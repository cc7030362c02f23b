/*
 * Click listener for one app's share button that does not act on the click itself. onClick builds
 * a join point from the static part prepared at class load, bundles the listener, view and join
 * point, and passes an invoker to the click aspect, so the share happens in handleClick. The
 * static initializer runs when the class loads, so the static part is set before any instance can
 * receive a click. handleClick forwards the stored package, activity and share type to the dialog.
 */
package dialog.share;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Share button of one app. The click is routed through the click aspect
 * ({@link ShareEntryInvoker}), which runs {@link #handleClick}.
 */
public class ShareEntryClickAdvice implements View.OnClickListener {
    public final BaseBindingDialog<?> dialog;
    public final String packageName;
    public final String activityName;
    public final int shareType;
    public static JoinPoint.StaticPart joinPointFactory;

    public ShareEntryClickAdvice(BaseBindingDialog<?> dialog, String packageName, String activityName, int shareType) {
        this.dialog = dialog;
        this.packageName = packageName;
        this.activityName = activityName;
        this.shareType = shareType;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
            // The order must match ShareEntryInvoker's state reads.
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            ViewClickAspect.getInstance().aroundViewClick(new ShareEntryInvoker(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping, so
            // callers see the aspect's own exception.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The view and join point go unused; only the listener's three fields reach the dialog.
     */
    public static final void handleClick(ShareEntryClickAdvice listener, View view, JoinPoint joinPoint) {
        listener.dialog.onShareToApp(listener.packageName, listener.activityName, listener.shareType);
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ShareEntryClickAdvice.java", ShareEntryClickAdvice.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "dialog.share.ShareEntryClickAdvice",
                        "android.view.View", "v", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
