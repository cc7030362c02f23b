/*
 * Closure for the first-platform button's click aspect; running it calls
 * FirstPlatformClickListener.handleClick with the listener, view and join point stored in its
 * state, then returns null.
 */
package login.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginFragment1Invoker extends AroundClosure
{
  public LoginFragment1Invoker(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] linkArgs) throws Throwable {
    Object[] args=this.state;
    LoginFragment.FirstPlatformClickListener.handleClick((LoginFragment.FirstPlatformClickListener)args[0],(View)args[1],(JoinPoint)args[2]);
    return null;
  }
}
