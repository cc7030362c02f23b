package app.core.client.adapter.holder.clear;

import android.view.View;

import com.dalbera.android.adapter.holder.clear.ArrowClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into ArrowClickListener.dispatchArrowClick.
 */
public class ArrowClickClosure extends AroundClosure {

    public ArrowClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the array built in ArrowClickListener.onClick: listener, view, join point.
        Object[] state = this.state;
        ArrowClickListener.dispatchArrowClick((ArrowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
