/*
 * Click handler for the save-image button of DlgShareImage. onClick does not save directly: it
 * packs itself, the view and a join point into a ShareImageClickInvoker and gives that to
 * ViewClickAspect. When the aspect proceeds, saveAndDismiss runs. It requests the save through b0
 * with null, so no share action follows and the toast path is taken, then calls dismiss on the
 * dialog.
 */
package dialog.share;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareImageClickListener implements View.OnClickListener {
    public final DlgShareImage dialog;
    /**
     * Static join-point data, built at class load and used for each click's join point.
     */
    public static JoinPoint.StaticPart joinPointFactory;

    public ShareImageClickListener(DlgShareImage dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            // Any Throwable from the aspect or the save path leaves through sneakyThrow unchanged.
            aspect.aroundViewClick((new ShareImageClickInvoker(closureArgs)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void saveAndDismiss(ShareImageClickListener listener, View view, JoinPoint joinPoint) {
        // A null argument selects the save-and-toast branch of saveImage instead of a share
        // action.
        listener.dialog.b0(null);
        listener.dialog.dismiss();
    }

    static {
        // Prepares the static join-point data before the first click.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgShareImage.java", ShareImageClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.share.DlgShareImage$1",
                        "android.view.View", "v", "", "void"), 78);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
