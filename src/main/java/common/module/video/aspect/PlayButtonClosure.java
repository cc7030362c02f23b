package common.module.video.aspect;

import android.view.View;

import com.dalbera.video.fragment.PlayButtonClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the big play button's click body once the click aspect proceeds; the state holds the
 * listener, the view and the join point.
 */
public class PlayButtonClosure extends AroundClosure {

    public PlayButtonClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        PlayButtonClickListener.onClickAdvice((PlayButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
