package plugin.msg.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PraiseRecClickCall extends AroundClosure {
    public PraiseRecClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        PraiseRecClickListener.invokeOnClick((PraiseRecClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
