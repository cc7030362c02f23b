package com.dalbera.plugin.user.fragment.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of the nickname clear button ({@link NickNameClearListener}): state holds the listener, the clicked view and the
 * join point, in the order onClick packs them.
 */
public class NickNameClearClosure extends AroundClosure {

    public NickNameClearClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        NickNameClearListener.clearNickName((NickNameClearListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
