package plugin.msg.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemMsgClickCall extends AroundClosure {
    public SystemMsgClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemMsgClickListener.invokeOnClick((SystemMsgClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
