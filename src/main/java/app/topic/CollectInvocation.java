package app.topic;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CollectInvocation extends AroundClosure
{
    public CollectInvocation(Object[] _args)
    {
        super(_args);
    }

    @Override
    public Object run(Object[] args)
    {
        // The slot order must match the state array built in collect: presenter, boxed flag, join
        // point.
        TopicDetailPresenter.collectCompilation((TopicDetailPresenter) this.state[0], Conversions.booleanValue(this.state[1]), (JoinPoint) this.state[2]);
        return null;
    }
}
