/*
 * Closure that reads its state as listener, view and join point and calls ClickListener.click for
 * the search recommend title. The array passed to run is ignored.
 */
package app.adapter.game.search.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvoker extends AroundClosure {

    public ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] fields = this.state;
        ClickListener.click((ClickListener) fields[0], (View) fields[1], (JoinPoint) fields[2]);
        return null;
    }
}
