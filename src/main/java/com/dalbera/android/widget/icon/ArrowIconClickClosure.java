package com.dalbera.android.widget.icon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into ClickListener.onClickAroundBody.
 */
public class ArrowIconClickClosure extends AroundClosure {

    public ArrowIconClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        ClickListener.onClickAroundBody((ClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
