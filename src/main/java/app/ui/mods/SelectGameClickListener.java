/*
 * Handles taps on the game area and the game select button of RequestModsDetailFragment, which
 * share one instance. onClick sends the tap through ViewClickAspect inside a SelectGameInvoker.
 * When that closure runs, selectGame builds a DlgChoiceRequestModsGameType for the fragment's
 * activity, attaches a SelectGameCallback that keeps this listener, and shows the dialog through
 * CacheManager.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.crypto.CacheManager;
import settings.dialog.DlgChoiceRequestModsGameType;

public class SelectGameClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final RequestModsDetailFragment fragment;

    public SelectGameClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect.getInstance().aroundViewClick(new SelectGameInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void selectGame(SelectGameClickListener listener, View v, JoinPoint joinPoint) {
        // The callback holds this listener, and through it the fragment, so both picker results
        // reach the same presenter.
        CacheManager.getInstance().showDialog(new DlgChoiceRequestModsGameType(RequestModsDetailFragment.getActivityForSelect(listener.fragment)).setListener(new SelectGameCallback(listener)));
    }

    static {
        // Must run before the first onClick reads onClickStaticPart.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RequestModsDetailFragment.java", SelectGameClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.mods.RequestModsDetailFragment$2", "android.view.View", "v", "", "void"), 81);
    }

    // Lets checked exceptions from the aspect pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
