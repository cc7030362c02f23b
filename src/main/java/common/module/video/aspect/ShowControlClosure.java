package common.module.video.aspect;

import android.view.View;

import com.dalbera.video.fragment.ShowControlClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the controls toggle's click body once the click aspect proceeds; the state holds the
 * listener, the view and the join point.
 */
public class ShowControlClosure extends AroundClosure {

    public ShowControlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        ShowControlClickListener.onClickAdvice((ShowControlClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
