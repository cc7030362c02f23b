/*
 * AspectJ around-closure that TkArchiveTopFragmentAspect.W1 links to its join point; running it
 * performs the use action through invokeUse.
 */
package archive.tk.fragment;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoUseInvoker extends AroundClosure
{
	public GotoUseInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args)
	{
		// State order must match the array W1 builds: aspect, Context, ArchiveBean, JoinPoint.
		Object[] closureState = this.state;
		TkArchiveTopFragmentAspect.invokeUse((TkArchiveTopFragmentAspect)
			closureState[0], (Context) closureState[1], (ArchiveBean) closureState[2], (
			JoinPoint) closureState[3]);
		return null;
	}
}
