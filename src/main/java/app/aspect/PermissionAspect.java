/*
 * Guards methods annotated with Permission: the advice wraps the original call in a runnable and
 * asks the permission fragment to check the annotation's permissions. The callback then posts the
 * call to the UI thread or to the background executor's handler. A denial runs the call the same
 * way only when failRun is set. The static block and aspectOf provide the single aspect instance
 * that woven code calls.
 */
package app.aspect;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;

import app.crypto.BackgroundExecutor;
import com.dalbera.lib.fragment.permission.PermissionFragment;

import app.permission.PermissionHelper;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class PermissionAspect {

    private static final String TAG = "d";
    private static PermissionAspect INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        INSTANCE = new PermissionAspect();
    }

    public static PermissionAspect aspectOf() {
        return getInstance();
    }

    public static PermissionAspect getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            throw new NoAspectBoundException("com.dalbera.lib.aspect.PermissionAspect", initError);
        }
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @Around("execution(@com.dalbera.lib.annotation.Permission * *(..)) && @annotation(permission)")
    public void aroundPermission(final ProceedingJoinPoint joinPoint, final Permission permission) throws Throwable {

        // Exceptions from the annotated method are printed inside run; since the call happens
        // later on another queue, the caller gets no result back.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };

        PermissionFragment.checkPermission(LibApplication.instance, permission, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                if (permission.isRunMainThread()) {
                    LibApplication.instance.runOnUiThread(runnable);
                } else {
                    BackgroundExecutor.getHandler().post(runnable);
                }
            }

            @Override
            public void onDenied() {
                // Reuses onGranted so a tolerated denial picks the same thread as a grant.
                if (permission.failRun()) {
                    onGranted();
                }
            }
        });
    }


}
