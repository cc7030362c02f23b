package app.fcm;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.fcm.FCMApp;

public class StatisticReportTask extends AroundClosure {

  public StatisticReportTask(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    FCMApp.adviceTokenRequestFail((StatisticBean) this.state[0], (JoinPoint) this.state[1]);
    return null;
  }
}
