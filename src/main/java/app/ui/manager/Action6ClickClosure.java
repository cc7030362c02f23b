package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link Action6ClickListener}: state holds the listener, the clicked view and the
 * join point, in the order onClick packs them.
 */
public class Action6ClickClosure extends AroundClosure {

    public Action6ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        Action6ClickListener.onClickWithAspect((Action6ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
