package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of the help page's feedback button ({@link AppFeedbackClickListener}): state holds the listener, the clicked
 * view and the join point, in the order onClick packs them.
 */
public class AppFeedbackClickClosure extends AroundClosure {

    public AppFeedbackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        AppFeedbackClickListener.openAppFeedback((AppFeedbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
