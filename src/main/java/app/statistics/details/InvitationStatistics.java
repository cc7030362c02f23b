/*
 * Sends two fixed analytics events for the InvitationEvent id. a reports the personal-center
 * invitation entry and d reports the home page paid promotion. Each method has its own static
 * part, prepared by initJoinPoints during class initialization, and its own cached
 * @StatisticMethod annotation. a passes its join point and annotation to reportStatistic, and d
 * passes its pair to reportPaidPromotion. Both report methods log the id, key and value and then
 * call UmengAnalytics.onEventWithKey. Because neither a nor d takes arguments, the value sent is
 * exactly the label named in the annotation.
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

public class InvitationStatistics {

    /**
     * --------------------------------- 邀请 ---------------------------------
     **/

    public static final String invitationEventId = "InvitationEvent";

    public static final String invitationEventKey = "InvitationEvent";

    // 点击首页付费宣传
    public static final String homePaidPromoLabel = "点击首页付费宣传";

    // 点击个人中心邀请活动入口
    public static final String personalInvitationLabel = "点击个人中心邀请活动入口";

    /**
     * Static part used only by d, set during class initialization.
     */
    public static JoinPoint.StaticPart paidPromotionJoinPoint;

    /**
     * Annotation of d, fetched on its first call and reused afterwards.
     */
    public static Annotation paidPromotionAnnotation;

    /**
     * Static part used only by a, set during class initialization.
     */
    public static JoinPoint.StaticPart invitationJoinPoint;

    /**
     * Annotation of a, filled on the first call to a; separate from paidPromotionAnnotation so the
     * two methods never share a cached value.
     */
    public static Annotation invitationAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * The eventValue here, personalInvitationLabel, is the full value sent, because no bean can be
     * appended.
     */
    @StatisticMethod(eventId = invitationEventId, eventKey = invitationEventKey, eventValue = personalInvitationLabel)
    public static void a() throws NoSuchMethodException {
        // Built with no arguments, so getArgs yields nothing and the StatisticBean loop in
        // reportStatistic never matches.
        JoinPoint joinPoint = Factory.makeJP(invitationJoinPoint, null, null);

        StatisticAspect aspectOf = StatisticAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = invitationAnnotation;
        if (annotation == null) {
            // The literal "a" must stay in step with the method name, or the lookup throws
            // NoSuchMethodException on the first call.
            Method method = InvitationStatistics.class.getDeclaredMethod("a");
            annotation = method.getAnnotation(StatisticMethod.class);
            invitationAnnotation = annotation;
        }

        reportStatistic(joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Sends the annotation's id, key and value unchanged for a. For example, a call to a sends
     * InvitationEvent, InvitationEvent and personalInvitationLabel. The bean-handling branch only
     * matters if a join point with a StatisticBean argument is passed in.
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
                            eventValue += String.format(statisticBean.key, statisticBean.value);
                        }
                    }
                    // The first StatisticBean ends the search regardless of its contents.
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

    /**
     * Carries homePaidPromoLabel, which becomes the whole event value for d.
     */
    @StatisticMethod(eventId = invitationEventId, eventKey = invitationEventKey, eventValue = homePaidPromoLabel)
    public static void d() throws NoSuchMethodException {
        // Uses paidPromotionJoinPoint; swapping it with invitationJoinPoint would not change the
        // value sent, since that comes from the annotation alone.
        JoinPoint joinPoint = Factory.makeJP(paidPromotionJoinPoint, null, null);

        StatisticAspect aspectOf = StatisticAspect.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = paidPromotionAnnotation;
        if (annotation == null) {
            // Must name "d"; a mismatch throws NoSuchMethodException to the caller.
            Method method = InvitationStatistics.class.getDeclaredMethod("d");
            annotation = method.getAnnotation(StatisticMethod.class);
            paidPromotionAnnotation = annotation;
        }

        reportPaidPromotion(joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same steps as reportStatistic, but it finishes through afterPaidPromotion. A call to d sends
     * InvitationEvent, InvitationEvent and homePaidPromoLabel.
     */
    public static final Object reportPaidPromotion(JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {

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
                            // When a key is present, String.format throws if the key needs more
                            // arguments than the bean's value holds.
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
        afterPaidPromotion(proceedingJoinPoint);
        return proceed;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("StatisticsInvitation.java", InvitationStatistics.class);
        // Both signatures describe static void methods with no parameters. The report methods read
        // only the join point's arguments, never these signatures.
        paidPromotionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsPropagandaClick", "com.dalbera.lib.statistics.StatisticsInvitation", "", "", "", "void"), 15);
        invitationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsInvitationActivityClick", "com.dalbera.lib.statistics.StatisticsInvitation", "", "", "", "void"), 20);
    }

    public static final void afterStatistic(JoinPoint joinPoint) {
    }

    public static final void afterPaidPromotion(JoinPoint joinPoint) {
    }

}
