/*
 * Runs invokeStartGame with the fragment and join point stored by e1. The state has two entries
 * because the advised method takes no arguments, and run returns null.
 */
package archive.tk.user.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original startGame body.
public class StartGameAspect
        extends AroundClosure {
  public StartGameAspect(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] localState = this.state;
    ArchiveUserUploadFragment.invokeStartGame((ArchiveUserUploadFragment) localState[0], (JoinPoint) localState[1]);
    return null;
  }
}
