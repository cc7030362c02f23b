package plugin.msg.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartSystemMsgCall extends AroundClosure {
    public StartSystemMsgCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserCommentReplyListFragment.startCommentReplyFragment((Context) state[0], (JoinPoint) state[1]);

        return null;
    }
}
