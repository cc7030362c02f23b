/*
 * Closure handed to the statistics aspect; running it calls ForgetFragment.showFindPassword with
 * the Context and join point held in its state array.
 */
package login.fragment;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetFragmentInvoker extends AroundClosure
{
  public ForgetFragmentInvoker(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] linkArgs) {
    Object[] args=this.state;
    ForgetFragment.showFindPassword((Context)args[0],(JoinPoint)args[1]);
    return null;
  }
}
