package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link Action4ClickListener}: state holds the listener, the clicked view and the
 * join point, in the order onClick packs them.
 */
public class Action4ClickClosure extends AroundClosure {

    public Action4ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        Action4ClickListener.onClickWithAspect((Action4ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
