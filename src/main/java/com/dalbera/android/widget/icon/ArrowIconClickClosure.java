package com.dalbera.android.widget.icon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into ClickListener.onClickAroundBody.
 */
public class ArrowIconClickClosure extends AroundClosure {

    public ArrowIconClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClickListener.onClickAroundBody((ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
