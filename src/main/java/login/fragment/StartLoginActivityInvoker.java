package login.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Statistic closure of {@link LoginFragment#y4}: state holds the context, toast text, later flag,
 * runnable and join point, in the order y4 packs them.
 */
public class StartLoginActivityInvoker extends AroundClosure {

    public StartLoginActivityInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginFragment.launchLoginActivity((Context) state[0], (String) state[1], (Boolean) state[2], (Runnable) state[3], (JoinPoint) state[4]);
        return null;
    }
}
