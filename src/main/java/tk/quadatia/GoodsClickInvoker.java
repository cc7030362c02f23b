/*
 * Around-closure that replays a stored item click, made of a view, a position and a TkGoodsBean,
 * into GoodsFragment.onItemClickAdvice when run.
 */
package tk.quadatia;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GoodsClickInvoker extends AroundClosure
{
	public GoodsClickInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args)
	{
		// State order is fragment, View, position, TkGoodsBean, JoinPoint; the position is stored
		// boxed and converted back by Conversions.intValue.
		Object[] closureState = this.state;
		GoodsFragment.onItemClickAdvice((GoodsFragment) closureState[0], (View) closureState[1],
			Conversions.intValue(closureState[2]), (TkGoodsBean) closureState[3], (JoinPoint)
				closureState[4]);
		return null;
	}
}
