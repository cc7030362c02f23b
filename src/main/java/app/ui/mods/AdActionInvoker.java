/*
 * Closure that B4 hands to AdActionAspect: run() ignores its argument array and calls
 * RequestModsDetailFragment.onShowAdAction with the fragment and join point stored in state slots
 * 0 and 1.
 */
package app.ui.mods;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the ad method body.
public class AdActionInvoker extends AroundClosure {

    public AdActionInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RequestModsDetailFragment.onShowAdAction((RequestModsDetailFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
