/*
 * Click handler for the watch-ad button of DlgShareToDown. onClick wraps the work in a
 * ShareToDownWatchAdInvoker and hands it to ViewClickAspect. When the aspect proceeds,
 * onWatchAdClick calls watchAdAndCallback, which dismisses the dialog and then notifies the
 * callback's onWatchAd if a callback is set. Errors from any stage, including
 * NoSuchMethodException from the callback, are rethrown unchecked.
 */
package dialog.share;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareToDownWatchAdListener implements View.OnClickListener {
    public final DlgShareToDown dialog;
    /**
     * Static join-point data, built at class load and used for each click's join point.
     */
    public static JoinPoint.StaticPart joinPointFactory;

    public ShareToDownWatchAdListener(DlgShareToDown dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            // Any Throwable from the aspect or the callback leaves through sneakyThrow unchanged.
            aspect.aroundViewClick((new ShareToDownWatchAdInvoker(closureArgs)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void onWatchAdClick(ShareToDownWatchAdListener listener, View view, JoinPoint joinPoint) throws NoSuchMethodException {
        // Delegates to the dialog, which dismisses itself and then reports the watch-ad choice.
        listener.dialog.watchAdAndCallback();
    }

    static {
        // Prepares the static join-point data before the first click.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgShareToDown.java", ShareToDownWatchAdListener.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalbera.android.dlg.share.DlgShareToDown$2",
                        "android.view.View", "v", "", "void"), 61);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
