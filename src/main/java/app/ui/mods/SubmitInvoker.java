/*
 * Closure for SubmitClickListener: run() ignores its argument array and calls submitRequest with
 * the listener, view and join point held in state slots 0, 1 and 2.
 */
package app.ui.mods;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the submit click body.
public class SubmitInvoker extends AroundClosure {

    public SubmitInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SubmitClickListener.submitRequest((SubmitClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
