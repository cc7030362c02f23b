package com.dalbera.plugin.user.fragment.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of the nickname row ({@link NickNameClickListener}): state holds the listener, the clicked view and the
 * join point, in the order onClick packs them.
 */
public class NickNameClickClosure extends AroundClosure {

    public NickNameClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        NickNameClickListener.handleNickNameClick((NickNameClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
