/*
 * Closure for the around advice on a horizontal section's title click: state holds the listener,
 * the clicked view and the join point, and run passes them to
 * GameDiscoverHorizontalClickListener.invokeClick.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickMoreInvoker extends AroundClosure {
    public ClickMoreInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        GameDiscoverHorizontalClickListener.invokeClick((GameDiscoverHorizontalClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
