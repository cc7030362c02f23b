package app.core.video.controller;

import android.view.View;

import com.dalbera.video.widget.PlayClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the controller's play button click body once the click aspect proceeds; the state holds
 * the listener, the view and the join point.
 */
public class PlayClickClosure extends AroundClosure {

    public PlayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        PlayClickListener.handleClick((PlayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
