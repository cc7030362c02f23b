/*
 * Guards methods annotated with AndroidDataPermission behind an Android data access check chosen
 * by OS version. Below Android R the method is scheduled straight away. From R up to but not
 * including 12L, the permission fragment checks using the annotation's isData and useArchive
 * flags. From 12L on, the check also needs an AndroidDataPermissionBean among the method's
 * arguments. The shared callback decides the thread on grant and whether a denial still runs the
 * method, while the static block and aspectOf follow the single-instance pattern used for woven
 * aspects.
 */
package app.aspect;

import android.os.Build;

import com.dalbera.lib.annotation.AndroidDataPermission;
import com.dalbera.lib.annotation.AndroidDataPermissionBean;
import com.dalbera.lib.app.LibApplication;

import app.crypto.BackgroundExecutor;
import com.dalbera.lib.fragment.permission.AndroidDataPermissionFragment;

import app.permission.PermissionHelper;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AndroidDataPermissionAspect {

    private static final String TAG = "b";
    private static AndroidDataPermissionAspect INSTANCE;
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    public static void createInstance() {
        INSTANCE = new AndroidDataPermissionAspect();
    }

    public static AndroidDataPermissionAspect aspectOf() {
        return getInstance();
    }

    public static AndroidDataPermissionAspect getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            throw new NoAspectBoundException("com.dalbera.lib.aspect.AndroidDataPermissionAspect", initError);
        }
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    @Around("execution(@com.dalbera.lib.annotation.AndroidDataPermission * *(..)) && @annotation(permission)")
    public void aroundAndroidDataPermission(final ProceedingJoinPoint joinPoint, final AndroidDataPermission permission) throws Throwable {

        // Wraps the original call so it can be posted later; exceptions it throws are printed
        // rather than propagated.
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

        PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // Either way the method runs later through the UI thread or BackgroundExecutor, so the
                // caller never gets its result.
                if (permission.isRunMainThread()) {
                    LibApplication.instance.runOnUiThread(runnable);
                } else {
                    BackgroundExecutor.getHandler().post(runnable);
                }
            }

            @Override
            public void onDenied() {
                // With failRun set, a denial takes the same path as a grant, so the method still
                // runs on the chosen thread; otherwise it is skipped without any notice.
                if (permission.failRun()) {
                    onGranted();
                }
            }
        };

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // 如果版本低于AndroidR，直接执行
            try {
                permissionCallback.onGranted();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            // 如果版本低于Android 12L，使用AndroidDataPermissionHelper处理
            AndroidDataPermissionFragment.checkAndroidDataPermission(LibApplication.instance, permission.isData(), permission.useArchive(), permissionCallback);
        } else {
            // 版本是Android 12L及以上，需要参数中的AndroidDataPermissionBean
            AndroidDataPermissionBean permissionBean = null;
            Object[] arr = joinPoint.getArgs();
            if (arr != null) {
                // Only the first argument of the bean type is used; any later ones are ignored.
                for (Object object : arr) {
                    if (object instanceof AndroidDataPermissionBean) {
                        permissionBean = (AndroidDataPermissionBean) object;
                        break;
                    }
                }
            }
            if (permissionBean != null) {
                // The annotation values overwrite whatever the caller put in the bean, so the bean
                // carries the annotation's flags into the fragment check.
                permissionBean.isData = permission.isData();
                permissionBean.isArchive = permission.useArchive();
                AndroidDataPermissionFragment.checkAndroidDataPermission(LibApplication.instance, permissionBean.isData, permissionBean.isArchive, permissionCallback);
            } else {
                // Without a bean no check is made, and the method runs only if failRun is set.
                permissionCallback.onDenied();
            }
        }
    }


}
