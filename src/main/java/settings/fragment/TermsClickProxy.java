package settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect proceeds into; it forwards the saved state to the terms handler.
 */
public class TermsClickProxy extends AroundClosure {
    public TermsClickProxy(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // Slot order must match the array built in onClick: listener, then view, then join point.
        TermsClickListener.handleClick((TermsClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
