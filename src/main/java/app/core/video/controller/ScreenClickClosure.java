package app.core.video.controller;

import android.view.View;

import com.dalbera.video.widget.ScreenClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the controller's full screen button click body once the click aspect proceeds; the state
 * holds the listener, the view and the join point.
 */
public class ScreenClickClosure extends AroundClosure {

    public ScreenClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        ScreenClickListener.handleClick((ScreenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
