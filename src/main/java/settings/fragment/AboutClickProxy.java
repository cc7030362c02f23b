/*
 * Closure that completes a privacy-item click on the about screen: run ignores its args, unpacks
 * the state from PrivacyClickListener.onClick and returns null.
 */
package settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutClickProxy extends AroundClosure {
    public AboutClickProxy(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivacyClickListener.handleClick((PrivacyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
