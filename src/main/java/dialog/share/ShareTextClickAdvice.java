/*
 * Listener for the More button that defers to the click aspect. onClick makes a join point from
 * the static part built at class load, packs listener, view and join point in that order, and
 * gives the aspect an invoker; the dialog's onShareMore is reached through handleClick. Because
 * joinPointFactory is a static filled by the static initializer, it is set before any instance can
 * receive a click.
 */
package dialog.share;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * More button: the share goes to the system share sheet. The click is routed through the click aspect
 * ({@link ShareTextInvoker}), which runs {@link #handleClick}.
 */
public class ShareTextClickAdvice implements View.OnClickListener {
    public final BaseBindingDialog<?> dialog;

    public static JoinPoint.StaticPart joinPointFactory;

    public ShareTextClickAdvice(BaseBindingDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
            // The order must match ShareTextInvoker's state reads.
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            ViewClickAspect.getInstance().aroundViewClick(new ShareTextInvoker(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any failure from the aspect, checked or not, propagates as it is rather than wrapped
            // in a RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(ShareTextClickAdvice listener, View view, JoinPoint joinPoint) {
        listener.dialog.onShareMore();
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ShareTextClickAdvice.java", ShareTextClickAdvice.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "dialog.share.ShareTextClickAdvice",
                        "android.view.View", "v", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
