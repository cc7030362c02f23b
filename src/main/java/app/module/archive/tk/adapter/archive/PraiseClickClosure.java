package app.module.archive.tk.adapter.archive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.dalbera.archive.tk.adapter.archive.PraiseClickListener;

/**
 * Closure for the click aspect: when the aspect proceeds it runs
 * PraiseClickListener.praiseAdvice with the state: listener, view, join point.
 */
public class PraiseClickClosure extends AroundClosure {
    public PraiseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        PraiseClickListener.praiseAdvice((PraiseClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
