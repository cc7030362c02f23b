package com.dalbera.lib.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link CheckUrlListener}: state holds the listener, the clicked view and the join
 * point, in the order onClick packs them.
 */
public class CheckUrlClosure extends AroundClosure {

    public CheckUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        CheckUrlListener.switchCheckUrl((CheckUrlListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
