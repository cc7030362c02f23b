package app.core.client.adapter.holder.clear;

import android.view.View;

import com.dalbera.android.adapter.holder.clear.TitleClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into TitleClickListener.dispatchArrowClick.
 */
public class TitleClickClosure extends AroundClosure {

    public TitleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the array built in TitleClickListener.onClick: listener, view, join point.
        Object[] state = this.state;
        TitleClickListener.dispatchArrowClick((TitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
