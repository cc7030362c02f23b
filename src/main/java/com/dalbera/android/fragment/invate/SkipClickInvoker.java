package com.dalbera.android.fragment.invate;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that replays SplashSkipClick.onClickAdvice. state holds the listener, the view and the
 * join point, in that order.
 */
public class SkipClickInvoker extends AroundClosure {

    public SkipClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashSkipClick.onClickAdvice((SplashSkipClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
