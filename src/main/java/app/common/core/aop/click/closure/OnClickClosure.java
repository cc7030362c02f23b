package app.common.core.aop.click.closure;

import android.view.View;

import com.dalbera.android.widget.game.down.ClickListenerWrapper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link ClickListenerWrapper}: state holds the wrapper, the clicked view and the
 * join point, in the order onClick packs them.
 */
public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        ClickListenerWrapper.dispatchClick((ClickListenerWrapper) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
