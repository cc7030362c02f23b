package app.game.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the review page opening (openCommentPage) once the statistics aspect proceeds. The state
 * holds fragment, join point, in that order.
 */
public class CommentClosure extends AroundClosure {

    public CommentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        GameDetailPagerFragment.openCommentPage((GameDetailPagerFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
