/*
 * Answers the activity manager's questions about engine-installed apps by asking
 * HostPackageManager and searching the PackageInfo it returns. A component is found by a linear
 * scan of its package's activities or services, comparing class names. An intent without an
 * explicit component resolves only to its package's launcher activity, so queries return at most
 * one ResolveInfo. A package counts as outside when it is named but not installed in the engine's
 * data folder, and a list held in FozaActivityManagerStore records which outside packages are
 * admitted.
 */
package pm;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import host.HostPackageManager;
import lu.torrarix.foza.Framework.FoxWannaBeWealthy.FozaActivityManagerStore;

/**
 * The activity manager's view of the apps installed in the engine (read from the engine's package
 * service): their components, and whether a package is "outside" (not installed in the engine).
 */
public class PackageHelper {

    public static final Companion INSTANCE = new Companion();

    private static final PackageHelper MANAGER = new PackageHelper();

    public static final class Companion {
        public PackageHelper getManager() {
            return MANAGER;
        }
    }

    public static List<ResolveInfo> queryIntentActivities$default(PackageHelper helper, Intent intent, String resolvedType, int flags, int mask, Object marker) {
        // Fills in defaults by mask: bit 2 turns resolvedType into null and bit 4 turns flags into
        // 0, so mask 6 calls queryIntentActivities(intent, null, 0). The marker is ignored.
        return helper.queryIntentActivities(intent, (mask & 2) != 0 ? null : resolvedType, (mask & 4) != 0 ? 0 : flags);
    }

    public static List<ResolveInfo> queryActivitiesFirst$default(PackageHelper helper, Intent intent, String resolvedType, int flags, int mask, Object marker) {
        // Gives the same result as queryIntentActivities$default under the same mask rules.
        return queryIntentActivities$default(helper, intent, resolvedType, flags, mask, marker);
    }

    public ActivityInfo getActivityInfo(ComponentName component, int flags) {
        // GET_ACTIVITIES is added to the caller's flags so that info.activities is filled; a null
        // component gives null.
        PackageInfo info = component == null ? null : HostPackageManager.get().getPackageInfo(component.getPackageName(), flags | PackageManager.GET_ACTIVITIES);
        if (info != null && info.activities != null) {
            for (ActivityInfo activity : info.activities) {
                if (activity.name.equals(component.getClassName())) {
                    return activity;
                }
            }
        }
        return null;
    }

    public ServiceInfo resolveService(Intent intent) {
        ComponentName component = intent.getComponent();
        // Only an explicit component is resolved; an intent without one yields null.
        PackageInfo info = component == null ? null : HostPackageManager.get().getPackageInfo(component.getPackageName(), PackageManager.GET_SERVICES);
        if (info != null && info.services != null) {
            for (ServiceInfo service : info.services) {
                if (service.name.equals(component.getClassName())) {
                    return service;
                }
            }
        }
        return null;
    }

    /** The activity the intent names, or else its package's launcher activity. */
    public List<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags) {
        List<ResolveInfo> list = new ArrayList<>();
        // resolvedType plays no part in the lookup, and the flags reach only the
        // explicit-component path.
        ActivityInfo activity = intent.getComponent() != null ? getActivityInfo(intent.getComponent(), flags)
                : HostPackageManager.get().getLaunchActivityInfo(intent);
        if (activity != null) {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.activityInfo = activity;
            list.add(resolveInfo);
        }
        return list;
    }

    public ActivityInfo resolveActivity(Intent intent) {
        // Resolves with no type and no flags, then keeps the first match, or null when nothing
        // matched.
        List<ResolveInfo> list = queryIntentActivities(intent, null, 0);
        return list.isEmpty() ? null : list.get(0).activityInfo;
    }

    public ApplicationInfo getApplicationInfo(String pkg, int flags) {
        return HostPackageManager.get().getApplicationInfo(pkg, flags);
    }

    public boolean isOutsidePackage(String pkg) {
        // A null package is never outside.
        return pkg != null && !HostPackageManager.get().isInstalledInDataDir(pkg);
    }

    public boolean isWhiteListed(String pkg) {
        return FozaActivityManagerStore.getInstance().fozaWhiteListOutsidePackage.contains(pkg);
    }

    /** Every package may run; this host keeps no exclusion list. */
    public boolean isAllowedPackage(String pkg) {
        return true;
    }
}
