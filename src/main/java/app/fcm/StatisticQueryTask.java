package app.fcm;

import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.fcm.FCMApp;

public class StatisticQueryTask extends l.a.c.b.a {

  public StatisticQueryTask(Object[] args) {
    super(args);
  }

  @Override public Object f(Object[] args) {
    FCMApp.adviceTokenRequestError((StatisticBean) this.a_4[0], (l.a.b.c) this.a_4[1]);
    return null;
  }
}
