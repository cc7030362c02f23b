package app.game.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of E4 (onShowAd) once the ad aspect proceeds. The state holds fragment, join
 * point, in that order.
 */
public class ShowAdClosure extends AroundClosure {

    public ShowAdClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        GameDetailPagerFragment.onShowAd((GameDetailPagerFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
