package app.fragment.settings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the ad aspect runs the show-ad body.
public class AppClearShowAdCall extends AroundClosure {
    public AppClearShowAdCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State is {fragment, joinPoint}, in the order i5 builds it; the body it runs is empty.
        Object[] state = this.state;
        AppClearFragment.showAdBody((AppClearFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
