/*
 * Holds the fragment, context, bean and join point captured when an advised call is made, and when
 * run passes them to ArchiveUserShareFragment.doGotoUse.
 */
package archive.tk.user.aspect;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original use body of ArchiveUserShareFragment.
public class ArchiveTaskAspect extends AroundClosure
{
  public ArchiveTaskAspect(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // The argument array is ignored and only the captured state is used, so the stored order must
    // match these casts. The method always returns null.
    Object[] localState = this.state;
    ArchiveUserShareFragment.doGotoUse((ArchiveUserShareFragment)localState[0], (Context)localState[1], (ArchiveBean)localState[2], (JoinPoint)localState[3]);
    return null;
  }
}
