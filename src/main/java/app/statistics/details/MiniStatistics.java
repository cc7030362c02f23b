/*
 * Sends two fixed analytics events under the Mini id. a reports a game click and b reports the
 * played-games entry. During class initialization initJoinPoints prepares one static part per
 * method. On its first call, each method caches its own @StatisticMethod annotation. a hands its
 * join point and annotation to reportClickGame, and b hands its pair to reportPlayedGame. Both log
 * and then call UmengAnalytics.onEventWithKey. The join points carry no arguments, so each event
 * value is the label from the annotation.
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

public class MiniStatistics {


    public static final String miniEventId = "Mini";

    public static final String miniEventKey = "Mini";

    // 点击游戏
    public static final String clickGameLabel = "点击游戏";

    // 我玩过的
    public static final String playedGameLabel = "我玩过的";

    /**
     * Static part behind a, created in the static initializer before any call.
     */
    public static JoinPoint.StaticPart clickGameJoinPoint;

    /**
     * Cache for a's annotation; null until a first runs.
     */
    public static Annotation clickGameAnnotation;

    /**
     * Static part behind b, also created during class initialization.
     */
    public static JoinPoint.StaticPart playedGameJoinPoint;

    /**
     * Cache for b's annotation; kept apart from clickGameAnnotation because the two methods carry
     * different event values.
     */
    public static Annotation playedGameAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * clickGameLabel is the complete value sent by a, since nothing is appended.
     */
    @StatisticMethod(eventId = miniEventId, eventKey = miniEventKey, eventValue = clickGameLabel)
    public static void a() {
        try {
            // No arguments are attached, so the report's StatisticBean loop has nothing to match.
            JoinPoint joinPoint = Factory.makeJP(clickGameJoinPoint, null, null);

            StatisticAspect aspectOf = StatisticAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickGameAnnotation;
            if (annotation == null) {
                // The literal "a" must equal the method name; otherwise NoSuchMethodException is
                // thrown and rethrown unchanged below.
                Method method = MiniStatistics.class.getDeclaredMethod("a");
                annotation = method.getAnnotation(StatisticMethod.class);
                clickGameAnnotation = annotation;
            }

            reportClickGame(joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Passes any throwable to the caller as it is, checked ones included, without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Reports playedGameLabel through reportPlayedGame.
     */
    @StatisticMethod(eventId = miniEventId, eventKey = miniEventKey, eventValue = playedGameLabel)
    public static void b() {
        try {
            // Empty argument list, so the event value stays playedGameLabel.
            JoinPoint joinPoint = Factory.makeJP(playedGameJoinPoint, null, null);

            StatisticAspect aspectOf = StatisticAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = playedGameAnnotation;
            if (annotation == null) {
                // Looks up "b" by name; renaming b without updating this string breaks every call.
                Method method = MiniStatistics.class.getDeclaredMethod("b");
                annotation = method.getAnnotation(StatisticMethod.class);
                playedGameAnnotation = annotation;
            }

            reportPlayedGame(joinPoint, aspectOf, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Same rethrow as in a: the original throwable reaches the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Called from b. For example, it sends Mini, Mini and playedGameLabel, logs the same three
     * values beforehand, and then calls afterPlayedGame.
     */
    public static final Object reportPlayedGame(JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {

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
                            // If a bean were present with a non-empty key, String.format would
                            // throw when the key needs more arguments than value provides.
                            eventValue += String.format(statisticBean.key, statisticBean.value);
                        }
                    }
                    // Stops at the first StatisticBean, whether or not anything was appended.
                    break;
                }
            }
        }


        Logger.log("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        UmengAnalytics.onEventWithKey(eventId, eventKey, eventValue);
        Object proceed = null;
        afterPlayedGame(proceedingJoinPoint);
        return proceed;
    }

    /**
     * Called from a. It sends Mini, Mini and clickGameLabel and finishes through afterClickGame.
     */
    public static final Object reportClickGame(JoinPoint joinPoint, StatisticAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod statisticMethod) {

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
                            // With an empty key only value[0] would be appended.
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
        afterClickGame(proceedingJoinPoint);
        return proceed;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("StatisticsMini.java", MiniStatistics.class);
        // Static part for a; its signature describes a static void method with no parameters.
        clickGameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsMiniClickGame", "com.dalbera.lib.statistics.StatisticsMini", "", "", "", "void"), 16);
        // Static part for b. The report methods read only the arguments of the join points built
        // from these, not their signatures.
        playedGameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsMiniClickGamePlayed", "com.dalbera.lib.statistics.StatisticsMini", "", "", "", "void"), 21);
    }

    public static final void afterPlayedGame(JoinPoint joinPoint) {
    }

    public static final void afterClickGame(JoinPoint joinPoint) {
    }

    // Rethrows the throwable unchanged, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
