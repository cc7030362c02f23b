/*
 * Closure for the third-platform button's click aspect; running it calls
 * ThirdPlatformClickListener.handleClick with the listener, view and join point stored in its
 * state, then returns null.
 */
package login.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginFragment3Invoker extends AroundClosure
{
  public LoginFragment3Invoker(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] linkArgs) throws Throwable{
    Object[] args=this.state;
    LoginFragment.ThirdPlatformClickListener.handleClick((LoginFragment.ThirdPlatformClickListener)args[0],(View)args[1],(JoinPoint)args[2]);
    return null;
  }
}
