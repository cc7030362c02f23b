/*
 * Gates methods annotated with AdAction: the woven advice wraps the original call in a runnable
 * and either runs it at once or hands it, with the ad type, config type and call arguments, to the
 * application's callMethod. The static block creates the single aspect instance that aspectOf
 * returns. If that creation fails, the saved Throwable becomes the cause of the
 * NoAspectBoundException.
 */
package app.aspect;

import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.app.LibApplication;

import app.ad.AdType;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AdActionAspect {

    private static final String TAG = "a";
    private static AdActionAspect INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        INSTANCE = new AdActionAspect();
    }

    public static AdActionAspect aspectOf() {
        return getInstance();
    }

    public static AdActionAspect getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            throw new NoAspectBoundException("com.dalbera.lib.aspect.AdActionAspect", initError);
        }
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @Around("execution(@com.dalbera.lib.annotation.AdAction * *(..)) && @annotation(adAction)")
    public void aroundAdAction(final ProceedingJoinPoint joinPoint, AdAction adAction) throws Throwable {
        // Exceptions from the annotated method are printed here instead of reaching the caller,
        // and the advice itself returns nothing.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        AdType adType = adAction.adType();
        // Only a non-NONE ad type with ads disabled is diverted to callMethod; every other case
        // runs the method directly.
        if (!AdType.NONE.equals(adType)) {
            if (LibApplication.instance.isAdEnabled()) {
                runnable.run();
            } else {
                LibApplication.instance.callMethod(adType, adAction.configType(), joinPoint.getArgs(), runnable);
            }
        } else {
            runnable.run();
        }
    }

}
