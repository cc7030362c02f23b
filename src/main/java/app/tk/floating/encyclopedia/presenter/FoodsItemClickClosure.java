/*
 * Bridges the statistics around-advice back to TkFloatingFoodsPresenter.handleFoodClick. run
 * ignores its argument and unpacks the state array that onItemAction builds in the order
 * presenter, view, boxed position, item, join point.
 */
package app.tk.floating.encyclopedia.presenter;

import android.view.View;

import app.bean.AdItem;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FoodsItemClickClosure extends AroundClosure {

    public FoodsItemClickClosure(Object[] objects) {
        super(objects);
    }


    @Override
    public Object run(Object[] objects) {
        Object[] args = this.state;
        TkFloatingFoodsPresenter.handleFoodClick((TkFloatingFoodsPresenter) args[0], (View) args[1], Conversions.intValue(args[2]), (AdItem) args[3], (JoinPoint) args[4]);
        return null;
    }
}
