package settings.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect proceeds into; it forwards the saved state to the update close handler.
 */
public class UpdateClickProxy extends AroundClosure {
    public UpdateClickProxy(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // Slot order must match the array built in onClick: listener, then view, then join point.
        UpdateConfirmListener.handleConfirm((UpdateConfirmListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
