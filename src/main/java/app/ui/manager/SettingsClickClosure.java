package app.ui.manager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link SettingsClickListener}: state holds the listener, the clicked view and the
 * join point, in the order onClick packs them.
 */
public class SettingsClickClosure extends AroundClosure {

    public SettingsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        SettingsClickListener.onClickWithAspect((SettingsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
