/*
 * Closure for the title-click advice of GameDiscoverItemHolder's section: run passes the listener,
 * clicked view and join point from state to GameDiscoverItemClickListener.invokeClick.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickMoreInvoker extends AroundClosure {
    public ItemClickMoreInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        GameDiscoverItemClickListener.invokeClick((GameDiscoverItemClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
