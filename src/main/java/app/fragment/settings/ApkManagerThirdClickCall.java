package app.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the click aspect runs the third button's click body.
public class ApkManagerThirdClickCall extends AroundClosure {
    public ApkManagerThirdClickCall(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The state array is built in onClick as {listener, view, joinPoint}; the casts below rely
        // on that order.
        Object[] objArr2 = this.state;
        ApkManagerThirdClick.invokeClick((ApkManagerThirdClick) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
