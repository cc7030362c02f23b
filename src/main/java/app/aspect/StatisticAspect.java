/*
 * Records an analytics event before each method annotated with StatisticMethod runs, then returns
 * that method's own result. The event id, key and base value come from the annotation, and the
 * first StatisticBean argument, if any, extends the value. The entry point named by the pointcut
 * is aroundStatistic, and aroundStatisticMethod just forwards to it.
 */
package app.aspect;

import android.text.TextUtils;

import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.core.UmengAnalytics;
import app.crypto.Logger;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class StatisticAspect {

    private static final String TAG = "e";
    private static StatisticAspect INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        INSTANCE = new StatisticAspect();
    }

    public static StatisticAspect aspectOf() {
        return getInstance();
    }

    public static StatisticAspect getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            throw new NoAspectBoundException("com.dalbera.lib.aspect.StatisticAspect", initError);
        }
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    public Object aroundStatisticMethod(ProceedingJoinPoint joinPoint, StatisticMethod statisticMethod) throws Throwable {
        return aroundStatistic(joinPoint, statisticMethod);
    }

    @Around("execution(@com.dalbera.lib.annotation.StatisticMethod * *(..)) && @annotation(statisticMethod)")
    public Object aroundStatistic(final ProceedingJoinPoint joinPoint, StatisticMethod statisticMethod) throws Throwable {

        String id = statisticMethod.eventId();
        String key = statisticMethod.eventKey();
        String value = statisticMethod.eventValue();

        StatisticBean statisticBean;
        Object[] arr = joinPoint.getArgs();
        if (arr != null) {
            for (Object object : arr) {
                if (object instanceof StatisticBean) {
                    statisticBean = (StatisticBean) object;
                    // A null or empty value array leaves the annotation value untouched, but the
                    // loop still stops at this first bean.
                    if (statisticBean.value != null && statisticBean.value.length != 0) {
                        if (TextUtils.isEmpty(statisticBean.key)) {
                            // Without a format key only the first value is appended, e.g. base
                            // "open_" with values {"a","b"} gives "open_a".
                            value += statisticBean.value[0];
                        } else {
                            // The key is a format string over all values, e.g. base "open_", key
                            // "%s_%s" and values {"a","b"} give "open_a_b".
                            value += String.format(statisticBean.key, statisticBean.value);
                        }
                    }
                    break;
                }
            }
        }

        Logger.log("StatisticAspect", "id = " + id + ",key = " + key + ",value = " + value);

        UmengAnalytics.onEventWithKey(id, key, value);

        // Exceptions from the method propagate from here, after the event has already been sent.
        return joinPoint.proceed();

    }

}
