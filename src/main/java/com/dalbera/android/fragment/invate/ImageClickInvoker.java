package com.dalbera.android.fragment.invate;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that replays SplashImageClick.onClickAdvice. state holds the listener, the view and the
 * join point, in that order.
 */
public class ImageClickInvoker extends AroundClosure {

    public ImageClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashImageClick.onClickAdvice((SplashImageClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
