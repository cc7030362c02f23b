package app.core.client.adapter.holder.clear;

import android.view.View;

import com.dalbera.android.adapter.holder.clear.ContentItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets the click aspect proceed into ContentItemClickListener.dispatchItemClick.
 */
public class ContentItemClickClosure extends AroundClosure {

    public ContentItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the array built in ContentItemClickListener.onClick: listener, view, join point.
        Object[] state = this.state;
        ContentItemClickListener.dispatchItemClick((ContentItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
