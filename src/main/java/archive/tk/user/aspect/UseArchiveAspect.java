/*
 * Unpacks the fragment, context, bean and join point stored by W1 and calls invokeGotoUse, which
 * calls useArchive. Nothing runs unless the statistic advice invokes this closure.
 */
package archive.tk.user.aspect;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original gotoUse body.
public class UseArchiveAspect
        extends AroundClosure {
  public UseArchiveAspect(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject) {
    // The casts assume the state order fixed in W1, and null is always returned.
    Object[] localState = this.state;
    ArchiveUserUploadFragment.invokeGotoUse((ArchiveUserUploadFragment) localState[0], (Context) localState[1], (ArchiveBean) localState[2], (JoinPoint) localState[3]);
    return null;
  }
}
