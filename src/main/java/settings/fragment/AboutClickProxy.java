package settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the privacy item; it forwards the saved listener, view and join point to
 * PrivacyClickListener.
 */
public class AboutClickProxy extends AroundClosure {
    public AboutClickProxy(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // Slot order must match the array built in onClick: listener, then view, then join point.
        PrivacyClickListener.handleClick((PrivacyClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
