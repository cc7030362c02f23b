/*
 * Holds the fragment, context, bean and join point captured when an advised call is made, and when
 * run passes them to ArchiveUserShareFragment.doGotoDownload.
 */
package archive.tk.user.aspect;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original download body of ArchiveUserShareFragment.
public class ArchiveBeanAspect extends AroundClosure
{
  public ArchiveBeanAspect(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // The argument array is ignored and only the captured state is used, so its order must match
    // the casts. The method returns null whatever the call did.
    Object[] localState = this.state;
    ArchiveUserShareFragment.doGotoDownload((ArchiveUserShareFragment)localState[0], (Context)localState[1], (ArchiveBean)localState[2], (JoinPoint)localState[3]);
    return null;
  }
}
