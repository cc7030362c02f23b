package app.fragment.settings;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure through which the click aspect runs the picture view's click body.
public class PictureViewClickCall extends AroundClosure {
    public PictureViewClickCall(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The listener builds state as {listener, view, joinPoint}; the casts below rely on that
        // order.
        Object[] objArr2 = this.state;
        PictureViewClick.invokeClick((PictureViewClick) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
