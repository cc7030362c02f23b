package app.adapter.game.discover.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs GameDiscoverClickListener.invokeClick with the listener, view and join point
 * from state.
 */
public class ItemMoreClickInvoker extends AroundClosure {
    public ItemMoreClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) throws Throwable {
        GameDiscoverClickListener.invokeClick((GameDiscoverClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
