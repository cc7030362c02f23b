/*
 * Closure that completes a confirm click in the app chooser: run ignores its args, unpacks the
 * state from AppChoiceConfirmListener.onClick and returns null.
 */
package settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppChoiceClickProxy extends AroundClosure {
    public AppChoiceClickProxy(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppChoiceConfirmListener.handleConfirm((AppChoiceConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
