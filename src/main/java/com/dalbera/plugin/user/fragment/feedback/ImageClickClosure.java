package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of a picture of the feedback reply detail ({@link ImageClickListener}): state holds the listener, the
 * clicked view and the join point, in the order onClick packs them.
 */
public class ImageClickClosure extends AroundClosure {

    public ImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        ImageClickListener.openPictureView((ImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
