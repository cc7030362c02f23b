/*
 * Sends analytics events for the "My" screen and holds labels for its entries, such as clean, app
 * management, favorites, settings, about, login and personal info. Two of these labels are sent by
 * methods here: memberLabel by a and msgLabel by d. initJoinPoints runs in the static initializer
 * and creates a static part for each of the two methods. On its first call, each method caches its
 * own @StatisticMethod annotation. a reports through reportStatistic and d through reportMsg. Both
 * log the id, key and value and then call UmengAnalytics.onEventWithKey. With no arguments on the
 * join points, the value sent equals the annotation's label.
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

public class MyStatistics {

    /**
     * ------------------------------我的--------------------------------
     **/

    public static final String myEventId = "My";

    public static final String myEventKey = "My";

    // 清理
    public static final String cleanLabel = "我的_清理";

    // 应用管理
    public static final String appManageLabel = "我的_应用管理";

    // 收藏
    public static final String favoritesLabel = "我的_收藏";

    // 设置
    public static final String settingsLabel = "我的_设置";

    // 托卡工具
    public static final String tuokaToolLabel = "我的_托卡工具";

    // 关于
    public static final String aboutLabel = "我的_关于";

    // 前往登录
    public static final String goLoginLabel = "我的_前往登录";

    // 个人信息
    public static final String personalInfoLabel = "我的_个人信息";

    /**
     * ------------------------------我的--------------------------------
     **/

    // 消息
    public static final String msgLabel = "我的_消息";

    /**
     * Static part used by d, assigned during class initialization.
     */
    public static JoinPoint.StaticPart msgJoinPoint;

    /**
     * Cached annotation of d; null until d first runs.
     */
    public static Annotation msgAnnotation;

    /**
     * Static part used by a, assigned during class initialization.
     */
    public static JoinPoint.StaticPart memberJoinPoint;

    /**
     * Cached annotation of a, kept apart from msgAnnotation because the two carry different
     * values.
     */
    public static Annotation memberAnnotation;

    static {
        // Runs before any call to a or d, so both static parts are set by the time a join point is
        // built from them.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("StatisticsMy.java", MyStatistics.class);
        // Signature of a static void method with no parameters. It is attached to the join point
        // but never read by reportMsg.
        msgJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsMyMsg", "com.dalbera.lib.statistics.StatisticsMy", "", "", "", "void"), 24);
        // Static part for a, built the same way. Only the join point's arguments are read later.
        memberJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsMyMemberCenter", "com.dalbera.lib.statistics.StatisticsMy", "", "", "", "void"), 29);
    }

    /**
     * ------------------------------我的--------------------------------
     **/

    // 会员
    public static final String memberLabel = "我的_会员";

    /**
     * memberLabel becomes the entire event value, because a has no bean to append.
     */
    @StatisticMethod(eventId = myEventId, eventKey = myEventKey, eventValue = memberLabel)
    public static void a() throws NoSuchMethodException {
        // The join point has no arguments, so reportStatistic's bean loop finds nothing.
        JoinPoint joinPoint = Factory.makeJP(memberJoinPoint, null, null);

        StatisticAspect aspectOf = StatisticAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = memberAnnotation;
        if (annotation == null) {
            // "a" must match the method name. A mismatch throws here, and a missing annotation
            // makes reportStatistic fail at eventId().
            Method method = MyStatistics.class.getDeclaredMethod("a");
            annotation = method.getAnnotation(StatisticMethod.class);
            memberAnnotation = annotation;
        }

        reportStatistic(joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Called from a. For example, it sends My, My and memberLabel, logs them first and then calls
     * afterStatistic.
     */
    public static final Object reportStatistic(JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {

        String eventId = statisticMethod.eventId();
        String eventKey = statisticMethod.eventKey();
        String eventValue = statisticMethod.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean statisticBean = (StatisticBean) arg;
                    if (statisticBean.value != null && statisticBean.value.length != 0) {
                        if (TextUtils.isEmpty(statisticBean.key)) {
                            eventValue += statisticBean.value[0];
                        } else {
                            // When a bean with a key is present, String.format throws if the key
                            // needs more arguments than value holds.
                            eventValue += String.format(statisticBean.key, statisticBean.value);
                        }
                    }
                    // Only the first StatisticBean is considered.
                    break;
                }
            }
        }

        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEventWithKey(eventId, eventKey, eventValue);
        Object proceed = null;
        afterStatistic(proceedingJoinPoint);
        return proceed;
    }

    public static final void afterStatistic(JoinPoint joinPoint) {
    }

    /**
     * msgLabel is sent unchanged, since d passes no bean.
     */
    @StatisticMethod(eventId = myEventId, eventKey = myEventKey, eventValue = msgLabel)
    public static void d() {
        try {
            // Built without arguments, like the join point in a.
            JoinPoint joinPoint = Factory.makeJP(msgJoinPoint, null, null);

            StatisticAspect aspectOf = StatisticAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = msgAnnotation;
            if (annotation == null) {
                // Looks up "d" by name; renaming d without updating this string breaks every call.
                Method method = MyStatistics.class.getDeclaredMethod("d");
                annotation = method.getAnnotation(StatisticMethod.class);
                msgAnnotation = annotation;
            }

            reportMsg(joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever was raised, the NoSuchMethodException from the lookup included,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Called from d. It sends My, My and msgLabel, with the log line written before the send, and
     * finishes through afterMsg.
     */
    public static final Object reportMsg(JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {

        String eventId = statisticMethod.eventId();
        String eventKey = statisticMethod.eventKey();
        String eventValue = statisticMethod.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean statisticBean = (StatisticBean) arg;
                    if (statisticBean.value != null && statisticBean.value.length != 0) {
                        if (TextUtils.isEmpty(statisticBean.key)) {
                            // An empty key would append only value[0].
                            eventValue += statisticBean.value[0];
                        } else {
                            eventValue += String.format(statisticBean.key, statisticBean.value);
                        }
                    }
                    break;
                }
            }
        }

        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEventWithKey(eventId, eventKey, eventValue);
        Object proceed = null;
        afterMsg(proceedingJoinPoint);
        return proceed;
    }

    public static final void afterMsg(JoinPoint joinPoint) {
    }

    // Rethrows the throwable unchanged, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
