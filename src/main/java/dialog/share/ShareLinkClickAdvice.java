/*
 * Copy-link button listener built like the share listeners. onClick wraps the click in a join
 * point made from the static part set in the static initializer. It then hands the listener, view
 * and join point to the click aspect through an invoker instead of calling the dialog directly.
 * handleClick only asks the dialog to copy its link and ignores the view and join point it
 * receives.
 */
package dialog.share;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Copy-link button. The click is routed through the click aspect
 * ({@link ShareLinkInvoker}), which runs {@link #handleClick}.
 */
public class ShareLinkClickAdvice implements View.OnClickListener {
    public final BaseBindingDialog<?> dialog;

    public static JoinPoint.StaticPart joinPointFactory;

    public ShareLinkClickAdvice(BaseBindingDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
            // The order must match ShareLinkInvoker's state reads.
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            ViewClickAspect.getInstance().aroundViewClick(new ShareLinkInvoker(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic cast is erased at runtime, so checked throwables pass through unwrapped;
            // the RuntimeException return type lets the caller write throw.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(ShareLinkClickAdvice listener, View view, JoinPoint joinPoint) {
        listener.dialog.onCopyLink();
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ShareLinkClickAdvice.java", ShareLinkClickAdvice.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "dialog.share.ShareLinkClickAdvice",
                        "android.view.View", "v", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
