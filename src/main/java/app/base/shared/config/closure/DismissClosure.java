package app.base.shared.config.closure;

import android.view.View;

import com.dalbera.lib.settings.widget.RequestModsTipDismissClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure of the mod request tip's dismiss button ({@link RequestModsTipDismissClickListener}): state holds the
 * listener, the clicked view and the join point, in the order onClick packs them.
 */
public class DismissClosure extends AroundClosure {

    public DismissClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        RequestModsTipDismissClickListener.onClickBody((RequestModsTipDismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
