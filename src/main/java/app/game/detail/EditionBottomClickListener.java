/*
 * Handles clicks on the edition list's bottom view by running each click through the click
 * aspect's around advice, using a join point built from a static part that is prepared once when
 * the class loads. The static initializer fills staticPart before any onClick can read it.
 * runRetry receives the listener, view and join point and asks the listener's fragment to load
 * again.
 */
package app.game.detail;

import android.view.View;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditionBottomClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart staticPart;
    public final GameDetailEditionFragment fragment;

    static {
        ajc$preClinit();
    }

    public EditionBottomClickListener(GameDetailEditionFragment fragment) {
        this.fragment = fragment;
    }


    public static void ajc$preClinit(){
        Factory aspectFactory = new Factory("GameDetailEditionFragment.java",EditionBottomClickListener.class);
        // The static part describes onClick as a method-execution join point taking one View
        // argument named v and returning void; every click reuses it.
        staticPart = aspectFactory.makeSJP("method-execution",aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailEditionFragment$1", "android.view.View", "v", "", "void"), 65);

    }

    /**
     * The view and join point are not used; only the fragment kept by the listener matters.
     */
    public static final void runRetry(EditionBottomClickListener listener, View var, JoinPoint jp){
        GameDetailEditionFragment.retryLoad(listener.fragment);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs as around advice of the click aspect.
            JoinPoint joinPoint = Factory.makeJP(staticPart,this,this,v);
            ViewClickAspect.getInstance().aroundViewClick(new ToolbarClickWrapper(new Object[]{
                    this,v,joinPoint
            }).linkClosureAndJoinPoint(0x11010));
        }catch (Throwable throwable){
            // Throwables from the advice propagate unchanged; the throw keyword only satisfies
            // flow analysis, since rethrowUnchecked never returns.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
