package app.game.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the retry of the version tab's footer (EditionBottomClickListener.runRetry) once the click
 * aspect proceeds. The state holds the listener, the view and the join point, in that order.
 */
public class ToolbarClickWrapper extends AroundClosure {

    public ToolbarClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        EditionBottomClickListener.runRetry((EditionBottomClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
