package core.modules.app.aspect.settings;

import android.view.View;

import com.dalbera.android.fragment.settings.OpenSettingsClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link OpenSettingsClickListener}: state holds the listener, the clicked view and the join
 * point, in the order onClick packs them.
 */
public class OpenSettingsClickClosure extends AroundClosure {

    public OpenSettingsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        OpenSettingsClickListener.handleOpenSettings((OpenSettingsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
