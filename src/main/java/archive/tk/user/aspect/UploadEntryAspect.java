/*
 * Unpacks the fragment, context and join point stored by L0 and calls invokeGotoUpload, which runs
 * the base L0 through callSuperL0. The run argument is ignored and null is returned.
 */
package archive.tk.user.aspect;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original gotoUpload body.
public class UploadEntryAspect
        extends AroundClosure {
  public UploadEntryAspect(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] localState = this.state;
    ArchiveUserUploadFragment.invokeGotoUpload((ArchiveUserUploadFragment) localState[0], (Context) localState[1], (JoinPoint) localState[2]);
    return null;
  }
}
