/*
 * Around-closure that, when the click aspect proceeds, calls the second-keyword listener's static
 * handleClick with the listener, view and join point captured at construction.
 */
package ui.game.detail;

import android.view.View;

import com.dalbera.android.widget.gridview.GameSearchHotKeywordLayout$SecondKeywordClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotKeywordSecondClosure extends AroundClosure {
    public HotKeywordSecondClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) throws NoSuchMethodException {
        // Reads the constructor's state array, not run's args; its index order must match the
        // array the caller built.
        Object[] objArr2 = this.state;
        GameSearchHotKeywordLayout$SecondKeywordClickListener.handleClick((GameSearchHotKeywordLayout$SecondKeywordClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
