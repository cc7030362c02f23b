/*
 * Throttles every View.OnClickListener.onClick in woven code so that the same listener fires at
 * most once per 500 ms. Each click is keyed by the listener's toString() and checked against
 * lastClickTimes. Allowed clicks run the original handler, whose exceptions are printed, and
 * blocked ones are dropped. clearClickRecords empties the history so the next click of any
 * listener passes.
 */
package app.aspect;

import android.util.ArrayMap;

import java.util.Map;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ViewClickAspect {

    private static ViewClickAspect INSTANCE;
    private static Throwable initError;
    /**
     * Half a second; a click is blocked when less than this has passed since the last allowed
     * click with the same key.
     */
    private static final Long CLICK_INTERVAL = Long.valueOf(1000 / 2);
    private static final String TAG = ViewClickAspect.class.getName();

    private static Map<String, Long> lastClickTimes = new ArrayMap<>();

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        INSTANCE = new ViewClickAspect();
    }

    public static ViewClickAspect aspectOf() {
        return getInstance();
    }

    public static ViewClickAspect getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            throw new NoAspectBoundException("com.dalbera.lib.aspect.ViewClickAspect", initError);
        }
    }

    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void aroundViewClick(final ProceedingJoinPoint joinPoint) throws Throwable {
        // With Object's default toString this is the class name plus hash code, so each listener
        // instance gets its own timer.
        String key = joinPoint.getTarget().toString();
        if (isClickAllowed(key)) {
            try {
                joinPoint.proceed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        aroundViewClick(joinPoint);
    }

    public static void clearClickRecords() {
        if (lastClickTimes != null) {
            lastClickTimes.clear();
        }
    }

    public static boolean isClickAllowed(String clickKey) {
        long currentTime = System.currentTimeMillis();
        if (lastClickTimes == null) {
            lastClickTimes = new ArrayMap<>();
            lastClickTimes.put(clickKey, currentTime);
            return true;
        } else {
            Long lastTime = lastClickTimes.get(clickKey);

            // Blocked clicks do not update the stored time: with clicks at 1000, 1300 and 1600 ms,
            // the second is dropped (300 < 500) and the third passes (600 since 1000).
            if (lastTime != null && (currentTime - lastTime < CLICK_INTERVAL)) {
                return false;
            } else {
                lastClickTimes.put(clickKey, currentTime);
                return true;
            }
        }
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

}
