package plugin.msg.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackClickCall extends AroundClosure {
    public FeedbackClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedbackClickListener.invokeOnClick((FeedbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
