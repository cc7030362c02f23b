package com.dalbera.plugin.login.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of the sign-in page's Twitter button ({@link TwitterClickListener}): state holds the listener, the clicked
 * view and the join point, in the order onClick packs them.
 */
public class TwitterClickClosure extends AroundClosure {

    public TwitterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        TwitterClickListener.onClickAdvice((TwitterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
