/*
 * Sends each tap on the cancel button of DlgChoiceRequestModsGameType through ViewClickAspect's
 * around advice instead of acting on it directly. onClick builds a join point from the static part
 * set up when the class loads. It wraps this listener, the view and the join point in a
 * CancelClickProxy and hands that to the aspect. When the aspect proceeds, the proxy calls
 * handleClick, which calls the dialog's onLoadStart.
 */
package settings.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancelClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$sjp_0;
    public final DlgChoiceRequestModsGameType dialog;

    public CancelClickListener(DlgChoiceRequestModsGameType dialog) {
        this.dialog = dialog;
    }

    /**
     * Fills ajc$sjp_0, which every onClick reads; the static initializer calls it so the field is
     * set before the first click.
     */
    public static void createJoinPointInfo() {
        Factory aspectFactory = new Factory("DlgChoiceRequestModsGameType.java", CancelClickListener.class);
        ajc$sjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.dlg.DlgChoiceRequestModsGameType$2", "android.view.View", "v", "", "void"), 38);
    }

    /**
     * The real cancel action: it runs only when the aspect proceeds with the proxy, and it ignores
     * the view and the join point.
     */
    public static final void handleClick(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        cancelClickListener.dialog.onLoadStart();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$sjp_0, this, this, view);
            ViewClickAspect aspectOf = ViewClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // The array order (listener, view, join point) must match the indices
            // CancelClickProxy.run reads.
            aspectOf.aroundViewClick(new CancelClickProxy(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // aroundViewClick may throw any Throwable, and rethrowing it unchanged lets onClick
            // keep OnClickListener's signature.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        createJoinPointInfo();
    }
}
