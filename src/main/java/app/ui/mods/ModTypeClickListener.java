/*
 * Toggles one mod type chip in RequestModsDetailFragment; showModTypes creates one listener per
 * ModItemTypeBean. Clicks pass through ViewClickAspect by way of a ModTypeInvoker closure, which
 * calls toggleModType. That method keeps the view's selected flag in step with what the presenter
 * accepted.
 */
package app.ui.mods;

import android.view.View;

import net.playmods.R;
import com.dalbera.lib.settings.bean.ModItemTypeBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.crypto.EventTracker;
import app.settings.presenter.game.RequestModsDetailPresenter;

public class ModTypeClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final RequestModsDetailFragment fragment;

    /**
     * The type this chip stands for, passed unchanged to the presenter on every toggle.
     */
    public final ModItemTypeBean modType;

    public ModTypeClickListener(RequestModsDetailFragment fragment, ModItemTypeBean modType) {
        this.fragment = fragment;
        this.modType = modType;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect.getInstance().aroundViewClick(new ModTypeInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void toggleModType(ModTypeClickListener listener, View v, JoinPoint joinPoint) {
        // Deselecting is always accepted: the flag is cleared and the presenter is told, without
        // checking its return value.
        if (v.isSelected()) {
            v.setSelected(false);
            ((RequestModsDetailPresenter) RequestModsDetailFragment.getPresenterForModType(listener.fragment)).setModType(listener.modType, false);
            return;
        }
        // Selecting asks the presenter first and marks the view only if setModType returns true.
        // For example, when the presenter refuses, the view stays unselected and a toast shows the
        // limit message instead.
        if (((RequestModsDetailPresenter) RequestModsDetailFragment.getPresenterForSelection(listener.fragment)).setModType(listener.modType, true)) {
            v.setSelected(true);
        } else {
            EventTracker.getInstance().showToast(R.string.playmods_190_request_mods_detail_select_type_only_three);
        }
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RequestModsDetailFragment.java", ModTypeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.mods.RequestModsDetailFragment$5", "android.view.View", "v", "", "void"), 176);
    }

    // Lets checked exceptions from the aspect pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
