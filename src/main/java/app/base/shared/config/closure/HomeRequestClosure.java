package app.base.shared.config.closure;

import com.dalbera.lib.settings.widget.RequestModsTipLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure of the mod request tip's home page statistic: state holds the layout and the join point.
 */
public class HomeRequestClosure extends AroundClosure {

    public HomeRequestClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        RequestModsTipLayout.gotoRequestModFromHomeBody((RequestModsTipLayout) state[0], (JoinPoint) state[1]);
        return null;
    }
}
