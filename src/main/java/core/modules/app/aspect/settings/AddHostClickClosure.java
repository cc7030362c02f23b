package core.modules.app.aspect.settings;

import android.view.View;

import com.dalbera.android.fragment.settings.AddHostClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link AddHostClickListener}: state holds the listener, the clicked view and the join
 * point, in the order onClick packs them.
 */
public class AddHostClickClosure extends AroundClosure {

    public AddHostClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        AddHostClickListener.handleAddHost((AddHostClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
