/*
 * Around-closure linked by TkQuadatiaFragment.r4; running it shows the goods tab through
 * addGoodsFragment, using the stored fragment and JoinPoint.
 */
package tk.quadatia;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddGoodsInvoker extends AroundClosure
{
	public AddGoodsInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		TkQuadatiaFragment.addGoodsFragment(
			(TkQuadatiaFragment) closureState[0], (JoinPoint) closureState[1]);
		return null;
	}
}
