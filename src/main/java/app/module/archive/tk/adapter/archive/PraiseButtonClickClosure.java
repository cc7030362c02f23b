package app.module.archive.tk.adapter.archive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.dalbera.archive.tk.adapter.archive.PraiseButtonClickListener;

/**
 * Closure for the click aspect: when the aspect proceeds it runs
 * PraiseButtonClickListener.praiseAdvice with the state: listener, view, join point.
 */
public class PraiseButtonClickClosure extends AroundClosure {
    public PraiseButtonClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        PraiseButtonClickListener.praiseAdvice((PraiseButtonClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
