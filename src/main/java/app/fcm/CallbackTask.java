package app.fcm;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import com.dalbera.lib.fcm.FCMApp;

public class CallbackTask extends AroundClosure {
  
  public CallbackTask(Object[] args) {
    super(args);
  }
  
  @Override public Object run(Object[] args) {
    FCMApp.adviceTokenRequestSuccessTotal((JoinPoint) this.state[0]);
    return null;
  }
}
