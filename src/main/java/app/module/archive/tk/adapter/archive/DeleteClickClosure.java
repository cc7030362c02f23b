package app.module.archive.tk.adapter.archive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.dalbera.archive.tk.adapter.archive.DeleteClickListener;

/**
 * Closure for the click aspect: when the aspect proceeds it runs
 * DeleteClickListener.deleteAdvice with the state: listener, view, join point.
 */
public class DeleteClickClosure extends AroundClosure {
    public DeleteClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) throws Throwable {
        DeleteClickListener.deleteAdvice((DeleteClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
