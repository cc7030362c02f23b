/*
 * Makes methods annotated with CheckLogin run only through the application's runAction, which
 * receives the wrapped call as a runnable. The static initializer builds the single aspect
 * instance that woven code reaches through aspectOf. A failure there is kept and reported as the
 * cause of NoAspectBoundException instead.
 */
package app.aspect;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CheckLoginAspect {

    private static final String TAG = "c";
    /**
     * Set once by the static block; null only when construction failed.
     */
    private static CheckLoginAspect INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        INSTANCE = new CheckLoginAspect();
    }

    public static CheckLoginAspect aspectOf() {
        return getInstance();
    }

    public static CheckLoginAspect getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            throw new NoAspectBoundException("com.dalbera.lib.aspect.CheckLoginAspect", initError);
        }
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @Around("execution(@com.dalbera.lib.annotation.CheckLogin * *(..)) && @annotation(checkLogin)")
    public void aroundCheckLogin(final ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable {
        // Because the original call is wrapped, its exceptions are printed inside run and its
        // return value is dropped, as the advice is void.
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
        // Runs at once for a signed-in user; otherwise after the user signs in.
        LibApplication.instance.runAction(runnable);
    }

}
