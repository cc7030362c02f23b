package core.base.app.aop.click.closure;

import android.view.View;

import com.dalbera.android.fragment.game.detail.ReportTypeClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Click closure of a report-kind row ({@link ReportTypeClickListener}): state holds the listener,
 * the clicked view and the join point, in the order onClick packs them.
 */
public class ReportTypeClickClosure extends AroundClosure {

    public ReportTypeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        ReportTypeClickListener.onClickAdvice((ReportTypeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
