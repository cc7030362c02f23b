package ui.game.detail;

import android.view.View;

import com.dalbera.android.fragment.game.search.HotKeywordClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. When the aspect proceeds, it passes the stored listener, view and join
 * point to the listener's static onClickBody.
 */
public class HotKeywordClickClosure extends AroundClosure {
    public HotKeywordClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        // Fixed slots: [0] listener, [1] clicked view, [2] join point. The argument array is not
        // read.
        Object[] state = this.state;
        HotKeywordClickListener.onClickBody((HotKeywordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
