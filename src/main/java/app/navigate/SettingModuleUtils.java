/*
 * Opens settings-related screens: APK info, app clearing, the usage access settings, and a
 * translucent signature notice. App clearing goes through m. m wraps its context in an
 * AppClearCall closure with a join point from methodPointcut, then passes it with the cached
 * @Permission annotation to PermissionAspect. Proceeding the closure calls startAppClearActivity.
 * The static initializer sets methodPointcut before m can use it.
 */
package app.navigate;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.content.pm.PackageInfo;

import com.dalbera.lib.annotation.Permission;

import app.aspect.PermissionAspect;
import app.fragment.settings.ApkManagerFragment;
import app.fragment.settings.AppClearFragment;
import app.launcher.ActivityLauncher;
import com.dalbera.android.fragment.settings.SignatureNoticeFragment;

import net.playmods.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class SettingModuleUtils extends ActivityLauncher {
    public static JoinPoint.StaticPart methodPointcut;
    public static Annotation permissionAnnotation;

    /**
     * 包应用信息
     */
    public static void startApkManagerActivity(Context context, PackageInfo packageInfo) {
        Intent bundle = new Intent();
        // PackageInfo is Parcelable, so it goes into the intent directly rather than as JSON.
        bundle.putExtra("playmods_data", packageInfo);
        startFragmentWithIntent(context, ApkManagerFragment.class, ActivityLauncher.getString(R.string.playmods_text_apk_manager), bundle);
    }

    @Permission(needStorageOK = true)
    public static void m(Context context) throws NoSuchMethodException {
        try {
            // The context is both the closure state that AppClearCall.run reads at index 0 and the
            // join point's single argument.
            ProceedingJoinPoint jp = new AppClearCall(new Object[]{context, Factory.makeJP(methodPointcut, null, null, context)}).linkClosureAndJoinPoint(65536);
            Annotation annotation = permissionAnnotation;
            // Looked up by reflection only while the cached field is null, then stored in it.
            if (annotation == null) {
                annotation = SettingModuleUtils.class.getDeclaredMethod("m", Context.class).getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            PermissionAspect.getInstance().aroundPermission(jp, (Permission) annotation);
        } catch (Throwable thrown) {
            // Whatever the lookup or the aspect throws propagates without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public static final void startAppClearActivity(Context context, JoinPoint jp) {
        startFragmentWithIntent(context, AppClearFragment.class, ActivityLauncher.getString(R.string.playmods_text_manager_clear), new Intent());
    }

    /**
     * Opens the system page where the user grants this app usage access.
     */
    public static void openUsageStats(Context context) {
        startIntent(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    public static void startAppDetailActivity(Context context, String pkgName) {
        Intent bundle = new Intent();
        bundle.putExtra("package_name", pkgName);
        bundle.putExtra("f_translucent", 1);
        // Uses the startFragment overload that takes an intent and no title.
        startFragment(context, SignatureNoticeFragment.class, bundle);
    }

    public static void initPointcuts() {
        Factory factory = new Factory("SettingModuleUtils.java", SettingModuleUtils.class);
        // The last makeSJP argument is the source line recorded for the join point.
        methodPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAppClearActivity", "com.dalbera.android.utils.start.SettingModuleUtils", "android.content.Context", "context", "", "void"), 48);
    }

    static {
        initPointcuts();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
