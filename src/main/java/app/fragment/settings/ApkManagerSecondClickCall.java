package app.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the click aspect runs the second button's click body.
public class ApkManagerSecondClickCall extends AroundClosure {
    public ApkManagerSecondClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is built in onClick as {listener, view, joinPoint}; the casts below rely
        // on that order.
        Object[] state = this.state;
        ApkManagerSecondClick.invokeClick((ApkManagerSecondClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
