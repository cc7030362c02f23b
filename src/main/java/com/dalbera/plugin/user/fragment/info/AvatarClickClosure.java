package com.dalbera.plugin.user.fragment.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of the avatar ({@link AvatarClickListener}): state holds the listener, the clicked view and the
 * join point, in the order onClick packs them.
 */
public class AvatarClickClosure extends AroundClosure {

    public AvatarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        AvatarClickListener.handleAvatarClick((AvatarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
