/*
 * Sends one analytics event for the home screen on each call to a(bean), and keeps the labels for
 * its poster, four icons, recommendation and ad popup entries. Class initialization runs
 * initJoinPoints, which prepares the static part that a wraps around the bean. On its first call,
 * a also fetches and caches its own @StatisticMethod annotation. reportStatistic combines the
 * annotation's id, key and base value with text from the bean, logs the result and passes it to
 * UmengAnalytics.onEventWithKey.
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

public class HomeStatistics {

    /**
     * ----------------------------------- 首页 -----------------------------------
     **/

    public static final String homeEventId = "Home";

    public static final String homeEventKey = "Home";

    // 海报
    public static final String homePosterLabel = "首页_海报";

    // 图标1
    public static final String homeBanner1Label = "首页_图标1";

    // 图标2
    public static final String homeBanner2Label = "首页_图标2";

    // 图标3
    public static final String homeBanner3Label = "首页_图标3";

    // 图标4
    public static final String homeBanner4Label = "首页_图标4";

    // 推荐
    public static final String recommendLabel = "首页_推荐";

    // 进入弹窗广告详情
    public static final String enterAdDetailLabel = "首页_进入弹窗广告详情";

    // 关闭弹窗广告
    public static final String closeAdLabel = "首页_关闭弹窗广告";

    /**
     * Set once in the static initializer and shared by all calls to a. It must not be reassigned
     * while calls are in progress.
     */
    public static JoinPoint.StaticPart joinPoint;

    /**
     * Filled on the first call to a and reused afterwards, so the reflective lookup happens only
     * while this is null.
     */
    public static Annotation cachedAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * The annotation sets no eventValue, so the event value starts from the annotation's default
     * and the bean supplies the rest.
     */
    @StatisticMethod(eventId = homeEventId, eventKey = homeEventKey)
    public static void a(StatisticBean statisticBean) {
        try {
            // The bean is the sole argument of the join point; this and target stay null because a
            // is static.
            JoinPoint joinPoint = Factory.makeJP(HomeStatistics.joinPoint, null, null, statisticBean);

            StatisticAspect aspectOf = StatisticAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                // Looks up this very method by the literal name "a". Renaming the method breaks
                // the lookup with NoSuchMethodException, and dropping the annotation makes
                // reportStatistic fail at eventId().
                Method method = HomeStatistics.class.getDeclaredMethod("a", StatisticBean.class);
                annotation = method.getAnnotation(StatisticMethod.class);
                cachedAnnotation = annotation;
            }

            reportStatistic(statisticBean, joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // The throwable propagates unchanged even though a declares no exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns null once the event is sent. Example with a base value of "v": key "n=%s" and value
     * {"3"} give "vn=3"; an empty key with value {"p","q"} gives "vp", since only the first
     * element is used.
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
                        // A null or empty key means only value[0] is appended.
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue += bean.value[0];
                        } else {
                            // If the format needs more arguments than value supplies,
                            // String.format throws and no event is logged or sent.
                            eventValue += String.format(bean.key, bean.value);
                        }
                    }
                    // The search stops at the first StatisticBean, whether or not it contributed
                    // text.
                    break;
                }
            }
        }

        // Logging happens before sending, so the log line appears even if onEventWithKey then
        // fails.
        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEventWithKey(eventId, eventKey, eventValue);
        Object proceed = null;
        afterStatistic(statisticBean, proceedingJoinPoint);
        return proceed;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("StatisticsHome.java", HomeStatistics.class);
        // The static part's signature names a static void method taking StatisticBean
        // statisticBean. Only the join point's arguments are consulted later.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsHomeClick", "com.dalbera.lib.statistics.StatisticsHome", "com.dalbera.lib.annotation.StatisticBean", "statisticBean", "", "void"), 23);
    }

    public static final void afterStatistic(StatisticBean statisticBean, JoinPoint joinPoint) {
    }

    // Rethrows the throwable unchanged, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
