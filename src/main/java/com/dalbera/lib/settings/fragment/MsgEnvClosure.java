package com.dalbera.lib.settings.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of {@link MsgEnvListener}: state holds the listener, the clicked view and the join
 * point, in the order onClick packs them.
 */
public class MsgEnvClosure extends AroundClosure {

    public MsgEnvClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        MsgEnvListener.toggleMsgEnv((MsgEnvListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
