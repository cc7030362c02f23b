/*
 * Closure used by GameDiscoverHorizontalHolder.L: run calls showAd with the holder and join point
 * kept in state.
 */
package app.adapter.game.discover.topic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowAdInvoker extends AroundClosure {
    public ShowAdInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GameDiscoverHorizontalHolder.showAd((GameDiscoverHorizontalHolder) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
