/*
 * Routes taps on the feedback text of RequestModsDetailFragment through ViewClickAspect. onClick
 * builds a join point from the static part prepared at class load, wraps this listener, the view
 * and that join point in a FeedbackInvoker, and passes it to aroundViewClick. When the closure
 * runs, openFeedbackLink asks FileUtils to open the URL that ConfigManager supplies.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;
import app.crypto.FileUtils;
import app.config.manager.ConfigManager;

public class FeedbackClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickStaticPart;

    public final RequestModsDetailFragment fragment;

    public FeedbackClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect.getInstance().aroundViewClick(new FeedbackInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only the configured URL matters here; the listener, view and join point arguments are not
     * read.
     */
    public static final void openFeedbackLink(FeedbackClickListener feedbackClickListener, View v, JoinPoint joinPoint) {
        FileUtils.getInstance().openLink(ConfigManager.getInstance().getDiscordUrl());
    }

    static {
        // Must run before any onClick, since makeJP reads onClickStaticPart.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RequestModsDetailFragment.java", FeedbackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.mods.RequestModsDetailFragment$3", "android.view.View", "v", "", "void"), 140);
    }

    // Lets checked exceptions from the aspect pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
