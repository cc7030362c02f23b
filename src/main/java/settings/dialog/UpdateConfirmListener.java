/*
 * Handles the close button of GameBoxUpdateDialog through ViewClickAspect's around advice. onClick
 * builds a join point and passes this listener, the view and the join point to the aspect inside
 * an UpdateClickProxy. When the aspect proceeds, handleConfirm runs: it stores the dialog's
 * version code through SettingConfigHelper and dismisses the dialog.
 */
package settings.dialog;

import android.view.View;

import app.aspect.ViewClickAspect;
import app.core.SettingConfigHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UpdateConfirmListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$sjp_0;
    public final GameBoxUpdateDialog dialog;

    public UpdateConfirmListener(GameBoxUpdateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Prepares ajc$sjp_0, which onClick needs; the static initializer runs it on class load.
     */
    public static void createJoinPointInfo() {
        Factory aspectFactory = new Factory("GameBoxUpdateDialog.java", UpdateConfirmListener.class);
        ajc$sjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.dlg.GameBoxUpdateDialog$1", "android.view.View", "v", "", "void"), 45);
    }

    /**
     * Stores the bean's versionCode before dismissing, so updateBean must still be set on the
     * dialog when the click arrives.
     */
    public static final void handleConfirm(UpdateConfirmListener updateConfirmListener, View view, JoinPoint joinPoint) {
        SettingConfigHelper.getInstance().setAppUpdateVersion(updateConfirmListener.dialog.updateBean.versionCode);
        updateConfirmListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$sjp_0, this, this, view);
            ViewClickAspect aspectOf = ViewClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // The array order must match the casts in UpdateClickProxy.run.
            aspectOf.aroundViewClick(new UpdateClickProxy(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Any Throwable from the aspect is rethrown unchanged, so onClick needs no throws
            // clause.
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
