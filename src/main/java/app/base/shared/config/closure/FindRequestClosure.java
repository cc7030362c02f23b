package app.base.shared.config.closure;

import com.dalbera.lib.settings.widget.RequestModsTipLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure of the mod request tip's find page statistic: state holds the layout and the join point.
 */
public class FindRequestClosure extends AroundClosure {

    public FindRequestClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        RequestModsTipLayout.gotoRequestModFromFindBody((RequestModsTipLayout) state[0], (JoinPoint) state[1]);
        return null;
    }
}
