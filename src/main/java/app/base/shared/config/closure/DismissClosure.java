package app.base.shared.config.closure;

import android.view.View;

import com.dalbera.lib.settings.widget.RequestModsTipLayout$DismissClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure of the mod request tip's dismiss button ({@link RequestModsTipLayout$DismissClickListener}): state holds the
 * listener, the clicked view and the join point, in the order onClick packs them.
 */
public class DismissClosure extends AroundClosure {

    public DismissClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        RequestModsTipLayout$DismissClickListener.onClickBody((RequestModsTipLayout$DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
