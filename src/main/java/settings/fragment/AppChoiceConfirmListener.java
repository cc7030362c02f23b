/*
 * Handles the confirm button of AppChoiceAppFragment through ViewClickAspect's around advice.
 * onClick wraps this listener, the view and a join point in an AppChoiceClickProxy. When the
 * aspect proceeds, handleConfirm reads the list fragment's selected items. It then shows a toast
 * if nothing is selected, or otherwise passes one package name to the fragment's onAppChosen.
 */
package settings.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import net.playmods.R;

import app.aspect.ViewClickAspect;
import app.crypto.EventTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.concurrent.ConcurrentHashMap;

public class AppChoiceConfirmListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$sjp_0;
    public final AppChoiceAppFragment fragment;

    public AppChoiceConfirmListener(AppChoiceAppFragment appChoiceAppFragment) {
        this.fragment = appChoiceAppFragment;
    }

    /**
     * Sets ajc$sjp_0 for onClick; the static initializer runs it on class load.
     */
    public static void createJoinPointInfo() {
        Factory aspectFactory = new Factory("AppChoiceAppFragment.java", AppChoiceConfirmListener.class);
        ajc$sjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.AppChoiceAppFragment$1", "android.view.View", "v", "", "void"), 48);
    }

    /**
     * Returns silently when the list fragment is null, and shows the choose-one-app toast when the
     * selection map is empty.
     */
    public static final void handleConfirm(AppChoiceConfirmListener appChoiceConfirmListener, View view, JoinPoint joinPoint) {
        if (AppChoiceAppFragment.access$000(appChoiceConfirmListener.fragment) == null) {
            return;
        }
        ConcurrentHashMap<String, AppChoiceItemBean> selectedItems = AppChoiceAppFragment.access$000(appChoiceConfirmListener.fragment).getSelectedItems();
        if (selectedItems.isEmpty()) {
            EventTracker.getInstance().showToast(R.string.playmods_text_choice_one_app);
            return;
        }
        // Only the first non-empty key is passed on, then the method returns, so with several apps
        // selected just one is used, chosen by the map's iteration order. For example, with keys
        // "" and "a.b" it passes "a.b". If every key is empty, nothing happens and no toast is
        // shown.
        for (String packageName : selectedItems.keySet()) {
            if (!TextUtils.isEmpty(packageName)) {
                appChoiceConfirmListener.fragment.onAppChosen(packageName);
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$sjp_0, this, this, view);
            ViewClickAspect aspectOf = ViewClickAspect.getInstance();
            Object[] objArr = {this, view, joinPoint};
            // The element order must match the casts in AppChoiceClickProxy.run.
            aspectOf.aroundViewClick(new AppChoiceClickProxy(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Whatever the aspect throws is rethrown unchanged, keeping onClick's signature.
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
