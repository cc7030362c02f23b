package app.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the click aspect runs the clear button's click body.
public class AppClearClickCall extends AroundClosure {
    public AppClearClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State is built in onClick as {listener, view, joinPoint}; the casts below rely on that
        // order.
        Object[] state = this.state;
        AppClearClick.invokeClick((AppClearClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
