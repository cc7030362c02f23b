/*
 * Its state holds the listener, view and join point in that order. run ignores its argument,
 * passes them to UploadClickListener.onClickInternal and returns null.
 */
package archive.tk.user.aspect;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure that runs the original onClick body of UploadClickListener.
public class ClickListenerAspect extends AroundClosure {
  public ClickListenerAspect(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
    throws Throwable {
    Object[] localState = this.state;
    // Throwables from onClickInternal propagate, which is why run declares Throwable.
    UploadClickListener.onClickInternal((UploadClickListener) localState[0], (View) localState[1], (JoinPoint) localState[2]);
    return null;
  }
}
