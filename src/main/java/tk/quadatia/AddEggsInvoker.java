/*
 * Around-closure linked by TkQuadatiaFragment.n4; running it shows the eggs tab through
 * addEggsFragment, using the stored fragment and JoinPoint.
 */
package tk.quadatia;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddEggsInvoker extends AroundClosure
{
	public AddEggsInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		TkQuadatiaFragment.addEggsFragment(
			(TkQuadatiaFragment) closureState[0], (JoinPoint) closureState[1]);
		return null;
	}
}
