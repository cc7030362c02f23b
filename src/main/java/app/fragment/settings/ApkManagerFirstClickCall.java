package app.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the click aspect runs the first button's click body.
public class ApkManagerFirstClickCall extends AroundClosure {
    public ApkManagerFirstClickCall(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The state array is built in onClick as {listener, view, joinPoint}; the casts below rely
        // on that order.
        Object[] objArr2 = this.state;
        ApkManagerFirstClick.invokeClick((ApkManagerFirstClick) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
