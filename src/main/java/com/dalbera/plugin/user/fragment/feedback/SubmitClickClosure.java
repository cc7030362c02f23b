package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of the feedback form's submit button ({@link SubmitClickListener}): state holds the listener, the clicked
 * view and the join point, in the order onClick packs them.
 */
public class SubmitClickClosure extends AroundClosure {

    public SubmitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        SubmitClickListener.submitFeedback_aroundBody0((SubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
