/*
 * Click handler for the ad-free button of DlgShareToDown. onClick wraps the work in a
 * ShareToDownSubscribeInvoker and hands it to ViewClickAspect. When the aspect proceeds,
 * dismissAndSubscribe closes the dialog and then calls DlgShareToDown.subscribeFrom. That call
 * goes through the statistic aspect before the pay screen opens. Errors from any stage are
 * rethrown unchecked.
 */
package dialog.share;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareToDownSubscribeListener implements View.OnClickListener {

    public final DlgShareToDown dialog;
    /**
     * Static join-point data, built at class load and used for each click's join point.
     */
    public static JoinPoint.StaticPart joinPointFactory;

    public ShareToDownSubscribeListener(DlgShareToDown dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            // Any Throwable from the aspect, the dismiss or the subscribe path leaves through
            // sneakyThrow unchanged.
            aspect.aroundViewClick((new ShareToDownSubscribeInvoker(closureArgs)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dismiss comes before subscribeFrom, so the prompt is already closed when the pay screen is
     * requested.
     */
    public static final void dismissAndSubscribe(ShareToDownSubscribeListener listener,
                                                 View view, JoinPoint joinPoint) throws Throwable {
        listener.dialog.dismiss();
        DlgShareToDown.subscribeFrom(listener.dialog);
    }


    static {
        // Prepares the static join-point data before the first click.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgShareToDown.java", ShareToDownSubscribeListener.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalbera.android.dlg.share.DlgShareToDown$1",
                        "android.view.View", "v", "", "void"), 49);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
