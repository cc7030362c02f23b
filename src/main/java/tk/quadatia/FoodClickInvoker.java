/*
 * Around-closure that replays a stored item click, made of a view, a position and a TkFoodsBean,
 * into FoodsFragment.onItemClickAdvice when run.
 */
package tk.quadatia;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FoodClickInvoker extends AroundClosure
{
	public FoodClickInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args)
	{
		// State order is fragment, View, position, TkFoodsBean, JoinPoint; the position is stored
		// boxed and converted back by Conversions.intValue.
		Object[] closureState = this.state;
		FoodsFragment.onItemClickAdvice((FoodsFragment) closureState[0], (View) closureState[1],
			Conversions.intValue(closureState[2]), (TkFoodsBean) closureState[3], (JoinPoint)
				closureState[4]);
		return null;
	}
}
