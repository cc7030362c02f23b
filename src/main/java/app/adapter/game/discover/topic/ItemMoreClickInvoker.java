package app.adapter.game.discover.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs ClickListener.click (a topic title click) with the listener, view and join
 * point from state.
 */
public class ItemMoreClickInvoker extends AroundClosure {
    public ItemMoreClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        ClickListener.click((ClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
