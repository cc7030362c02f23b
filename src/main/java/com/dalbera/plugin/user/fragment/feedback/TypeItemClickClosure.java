package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of the feedback form's type chip ({@link TypeItemClickListener}): state holds the listener, the clicked
 * view and the join point, in the order onClick packs them.
 */
public class TypeItemClickClosure extends AroundClosure {

    public TypeItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        TypeItemClickListener.selectTypeItem_aroundBody0((TypeItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
