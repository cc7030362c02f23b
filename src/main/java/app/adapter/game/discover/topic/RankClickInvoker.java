/*
 * Closure for the rank title-click advice: run passes the listener, clicked view and join point
 * from state to GameDiscoverRankClickListener.invokeClick, which opens the ranking screen.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RankClickInvoker extends AroundClosure {
    public RankClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GameDiscoverRankClickListener.invokeClick((GameDiscoverRankClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
