package app.fcm;

import com.dalbera.lib.fcm.FCMApp;

public class SimpleCallbackTask extends l.a.c.b.a {

  public SimpleCallbackTask(Object[] args) {
    super(args);
  }

  @Override public Object f(Object[] args) {
    FCMApp.adviceTokenRequestFailTotal((l.a.b.c) this.a_4[0]);
    return null;
  }
}
