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
    public Object run(Object[] objArr) throws NoSuchMethodException {
        // Fixed slots: [0] listener, [1] clicked view, [2] join point. The argument array is not
        // read.
        Object[] objArr2 = this.state;
        HotKeywordClickListener.onClickBody((HotKeywordClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
