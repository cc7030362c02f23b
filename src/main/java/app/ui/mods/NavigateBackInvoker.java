/*
 * Closure for BackClickListener: run() ignores its argument array and calls navigateBack with the
 * listener, view and join point held in state slots 0, 1 and 2.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the back click body.
public class NavigateBackInvoker extends AroundClosure {

    public NavigateBackInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BackClickListener.navigateBack((BackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
