package com.dalbera.android.capk;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the click aspect: when the aspect proceeds it runs InstallClickListener.onClickBody
 * with the state: listener, view, join point.
 */
public class ClickAroundClosure extends AroundClosure {
    public ClickAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        InstallClickListener.onClickBody((InstallClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
