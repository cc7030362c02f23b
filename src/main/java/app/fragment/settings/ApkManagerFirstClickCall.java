package app.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the click aspect runs the first button's click body.
public class ApkManagerFirstClickCall extends AroundClosure {
    public ApkManagerFirstClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is built in onClick as {listener, view, joinPoint}; the casts below rely
        // on that order.
        Object[] state = this.state;
        ApkManagerFirstClick.invokeClick((ApkManagerFirstClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
