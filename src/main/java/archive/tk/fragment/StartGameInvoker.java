/*
 * Around-closure linked by TkArchiveTopFragmentAspect.e1; running it starts the game through
 * invokeStartGame.
 */
package archive.tk.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartGameInvoker extends AroundClosure
{
	public StartGameInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args)
	{
		// State holds only the aspect and the JoinPoint, as built in e1.
		Object[] closureState = this.state;
		TkArchiveTopFragmentAspect.invokeStartGame((TkArchiveTopFragmentAspect)
			closureState[0], (JoinPoint) closureState[1]);
		return null;
	}
}
