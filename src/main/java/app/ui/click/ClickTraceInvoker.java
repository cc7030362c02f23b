/*
 * Wraps a pending click as an AspectJ around-closure, and run replays the click body by calling
 * SearchDelClickListener.openSearch with the stored state.
 */
package app.ui.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickTraceInvoker extends AroundClosure {
    public ClickTraceInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in SearchDelClickListener.onClick: listener,
        // view, join point.
        SearchDelClickListener.openSearch((SearchDelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
