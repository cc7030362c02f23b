/*
 * Sends one analytics event for the Discover screen on each call to a(bean), and holds the labels
 * that name the screen's entries. The static initializer runs initJoinPoints first, so the shared
 * static part exists before a can run. a wraps the bean in a join point and reads its own
 * @StatisticMethod annotation once, caching it. It then hands both to reportStatistic.
 * reportStatistic takes the id, key and base value from the annotation, appends text drawn from
 * the bean, logs the three values and passes them to UmengAnalytics.onEventWithKey.
 */
package app.statistics.details;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import android.text.TextUtils;

import app.aspect.StatisticAspect;
import app.crypto.Logger;
import app.core.UmengAnalytics;

import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class DiscoverStatistics {

    /**
     * ----------------------------------- 发现 -----------------------------------
     **/

    public static final String discoverEventId = "Discover";

    public static final String discoverEventKey = "Discover";

    // 海报
    public static final String posterLabel = "发现_海报";

    // 图标1
    public static final String banner1Label = "发现_图标1";

    // 图标2
    public static final String banner2Label = "发现_图标2";

    // 图标3
    public static final String banner3Label = "发现_图标3";

    // 图标4
    public static final String banner4Label = "发现_图标4";

    // 模块_更多
    public static final String moreModuleLabel = "发现_模块_更多";

    // 模块_显示内容
    public static final String showContentLabel = "发现_模块_显示内容";

    /**
     * Static part shared by every call to a. It is set during class initialization, so it is
     * already filled when a first builds a join point from it.
     */
    public static JoinPoint.StaticPart joinPoint;

    /**
     * Null until the first call to a fills it by reflection. Later calls reuse it instead of
     * looking the method up again.
     */
    public static Annotation cachedAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * No eventValue is given here, so the base value is the annotation's default and any
     * distinguishing text has to come from the bean.
     */
    @StatisticMethod(eventId = discoverEventId, eventKey = discoverEventKey)
    public static void a(StatisticBean statisticBean) {
        try {
            // this and target are null because a is static. The bean becomes the join point's only
            // argument, which is where reportStatistic later looks for it.
            JoinPoint joinPoint = Factory.makeJP(DiscoverStatistics.joinPoint, null, null, statisticBean);

            StatisticAspect aspectOf = StatisticAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                // The string "a" must match this method's name. After a rename the lookup throws
                // NoSuchMethodException, which is rethrown below. If the annotation is removed,
                // getAnnotation returns null and reportStatistic fails at
                // statisticMethod.eventId().
                Method method = DiscoverStatistics.class.getDeclaredMethod("a", StatisticBean.class);
                annotation = method.getAnnotation(StatisticMethod.class);
                cachedAnnotation = annotation;
            }

            reportStatistic(statisticBean, joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Checked and unchecked throwables both reach the caller unchanged, although a
            // declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Only the join point's arguments and the annotation are read. Worked example with a base
     * value of "v": an empty key with value {"x"} gives "vx"; key "id=%s" with value {"7"} gives
     * "vid=7". A null bean, or one whose value is null or empty, leaves the base value as it is.
     */
    public static final Object reportStatistic(StatisticBean statisticBean, JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {

        String eventId = statisticMethod.eventId();
        String eventKey = statisticMethod.eventKey();
        String eventValue = statisticMethod.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    if (bean.value != null && bean.value.length != 0) {
                        // Without a key only value[0] is appended, and any further elements are
                        // dropped.
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue += bean.value[0];
                        } else {
                            // A key that asks for more arguments than value holds makes
                            // String.format throw, so nothing is logged or sent. Surplus values
                            // are ignored.
                            eventValue += String.format(bean.key, bean.value);
                        }
                    }
                    // Only the first StatisticBean argument counts, even when its value was null
                    // or empty.
                    break;
                }
            }
        }

        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEventWithKey(eventId, eventKey, eventValue);
        Object proceed = null;
        afterStatistic(statisticBean, proceedingJoinPoint);
        return proceed;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("StatisticsDiscover.java", DiscoverStatistics.class);
        // The signature describes a static void method taking StatisticBean statisticBean.
        // reportStatistic never reads it, only the join point's arguments.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDiscoverClick", "com.dalbera.lib.statistics.StatisticsDiscover", "com.dalbera.lib.annotation.StatisticBean", "statisticBean", "", "void"), 22);
    }

    public static final void afterStatistic(StatisticBean statisticBean, JoinPoint joinPoint) {
    }

    // Rethrows the throwable unchanged, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
