/*
 * Closure that, when run, reads its captured state as listener, view and join point, in that
 * order, and calls ClickListener.click. The array passed to run is ignored.
 */
package app.adapter.game.discover.topic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class ClickMoreInvoker2 extends AroundClosure {

    public ClickMoreInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        final Object[] fields = this.state;
        ClickListener.click((ClickListener) fields[0], (View) fields[1], (JoinPoint) fields[2]);
        return null;
    }
}
