package app.game.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the mod request body (showRequestModsTip) once the statistics aspect proceeds. The state
 * holds fragment, join point, in that order.
 */
public class RequestModsClosure extends AroundClosure {

    public RequestModsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        GameDetailPagerFragment.showRequestModsTip((GameDetailPagerFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
