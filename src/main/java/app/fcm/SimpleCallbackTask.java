package app.fcm;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import com.dalbera.lib.fcm.FCMApp;

public class SimpleCallbackTask extends AroundClosure {

  public SimpleCallbackTask(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    FCMApp.adviceTokenRequestFailTotal((JoinPoint) this.state[0]);
    return null;
  }
}
