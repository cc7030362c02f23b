/*
 * Wraps a three-element argument array as an around-closure. Its run method unpacks the array and
 * passes the application, the statistic bean and the join point to reportStatistic.
 */
package app.base;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.annotation.StatisticBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppStartInvoker extends AroundClosure {
    public AppStartInvoker(Object[] viewClickParams) {
        super(viewClickParams);
    }

    @Override
    public Object run(Object[] viewClickParams) {
        // The state array is the one given to the constructor. Indexes 0, 1 and 2 must hold those
        // three types in this order, or the casts throw ClassCastException.
        DalberaApplication.reportStatistic((DalberaApplication) super.state[0], (StatisticBean) super.state[1], (JoinPoint) super.state[2]);
        return null;
    }
}
