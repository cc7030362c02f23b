package app.fcm;

import com.dalbera.lib.fcm.FCMApp;

public class CallbackTask extends l.a.c.b.a {
  
  public CallbackTask(Object[] args) {
    super(args);
  }
  
  @Override public Object f(Object[] args) {
    FCMApp.adviceTokenRequestSuccessTotal((l.a.b.c) this.a_4[0]);
    return null;
  }
}
