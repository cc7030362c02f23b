package shared.core.archive.closure;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.dalbera.archive.adapter.ViewButtonClickListener;

/**
 * Closure for the click aspect: when the aspect proceeds it runs
 * ViewButtonClickListener.onClickBody with the state: listener, view, join point.
 */
public class ViewClickInvoker extends AroundClosure {
    public ViewClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        ViewButtonClickListener.onClickBody((ViewButtonClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
