/*
 * AspectJ around-closure that replays a stored call to ArchiveSearchFragment.downloadArchiveAdvice
 * when its run method is reached.
 */
package archive.tk.fragment;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArchiveDownloadInvoker extends AroundClosure
{
	public ArchiveDownloadInvoker(Object[] args)
	{
		super(args);
	}
	
	@Override
	public Object run(Object[] args) throws NoSuchMethodException
	{
		// The args parameter is ignored; the state array must hold fragment, Context, ArchiveBean
		// and JoinPoint in that order.
		Object[] closureState = this.state;
		ArchiveSearchFragment.downloadArchiveAdvice((ArchiveSearchFragment) closureState
			[0], (Context) closureState[1], (ArchiveBean) closureState[2],
			(JoinPoint) closureState[3]);
		return null;
	}
}
