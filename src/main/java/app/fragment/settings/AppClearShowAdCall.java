package app.fragment.settings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the ad aspect runs the show-ad body.
public class AppClearShowAdCall extends AroundClosure {
    public AppClearShowAdCall(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // State is {fragment, joinPoint}, in the order i5 builds it; the body it runs is empty.
        Object[] objArr2 = this.state;
        AppClearFragment.showAdBody((AppClearFragment) objArr2[0], (JoinPoint) objArr2[1]);
        return null;
    }
}
