package app.core.client.adapter.holder.clear;

import android.view.View;

import com.dalbera.android.adapter.holder.clear.DescClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into DescClickListener.dispatchDescClick.
 */
public class DescClickClosure extends AroundClosure {

    public DescClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the array built in DescClickListener.onClick: listener, view, join point.
        Object[] state = this.state;
        DescClickListener.dispatchDescClick((DescClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
