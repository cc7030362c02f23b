/*
 * Around-closure linked by TkQuadatiaFragment.p4; running it shows the foods tab through
 * addFoodsFragment, using the stored fragment and JoinPoint.
 */
package tk.quadatia;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFoodsInvoker extends AroundClosure
{
	public AddFoodsInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		TkQuadatiaFragment.addFoodsFragment(
			(TkQuadatiaFragment) closureState[0], (JoinPoint) closureState[1]);
		return null;
	}
}
