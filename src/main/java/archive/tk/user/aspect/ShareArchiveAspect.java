/*
 * Unpacks the state stored by R (fragment, context, bean, join point) and calls
 * invokeShareArchive, which reaches the base R.
 */
package archive.tk.user.aspect;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original shareArchive body.
public class ShareArchiveAspect
        extends AroundClosure {
  public ShareArchiveAspect(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
          throws NoSuchMethodException {
    Object[] localState = this.state;
    ArchiveUserUploadFragment.invokeShareArchive((ArchiveUserUploadFragment) localState[0], (Context) localState[1], (ArchiveBean) localState[2], (JoinPoint) localState[3]);
    return null;
  }
}
