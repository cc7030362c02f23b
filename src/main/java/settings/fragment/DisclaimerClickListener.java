/*
 * Handles the disclaimer item on AboutFragment through ViewClickAspect's around advice. onClick
 * builds a join point from the static part set when the class loads. It packs this listener, the
 * view and the join point into a DisclaimerClickProxy for the aspect. When the aspect proceeds,
 * handleClick calls the fragment's showDisclaimer.
 */
package settings.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DisclaimerClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$sjp_0;
    public final AboutFragment aboutFragment;

    public DisclaimerClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    /**
     * Fills ajc$sjp_0, which onClick reads; the static initializer calls it before any click can
     * arrive.
     */
    public static void createJoinPointInfo() {
        Factory aspectFactory = new Factory("AboutFragment.java", DisclaimerClickListener.class);
        ajc$sjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.AboutFragment$3", "android.view.View", "v", "", "void"), 51);
    }

    /**
     * The disclaimer action: it runs only if the aspect proceeds, and the view and join point go
     * unused.
     */
    public static final void handleClick(DisclaimerClickListener disclaimerClickListener, View view, JoinPoint joinPoint) {
        disclaimerClickListener.aboutFragment.showDisclaimer();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$sjp_0, this, this, view);
            ViewClickAspect aspectOf = ViewClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // The array order must match the casts in DisclaimerClickProxy.run.
            aspectOf.aroundViewClick(new DisclaimerClickProxy(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // A Throwable from the aspect is rethrown unchanged so onClick keeps OnClickListener's
            // signature.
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
