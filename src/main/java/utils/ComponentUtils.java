/*
 * Finds a package's launcher activity in two ways: the query methods ask HostPackageManager with
 * an intent naming only the package, the resolve methods ask the unhooked package manager from
 * HostEnvironment. Each ComponentName method calls its ActivityInfo partner and turns a found
 * activity into a package and class pair, or returns null.
 */
package utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import env.HostEnvironment;
import host.HostPackageManager;

/** The launcher activity of a package: "query" asks the engine (an app installed in it), "resolve" the device. */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    public static ActivityInfo queryLauncherActivity(Context context, String pkg) {
        return HostPackageManager.get().getLaunchActivityInfo(new Intent().setPackage(pkg));
    }

    public static ComponentName queryLauncherComponent(Context context, String pkg) {
        ActivityInfo info = queryLauncherActivity(context, pkg);
        return info == null ? null : new ComponentName(info.packageName, info.name);
    }

    public static ActivityInfo resolveLauncherActivity(String pkg) {
        Intent launch = HostEnvironment.INSTANCE.getUnHookPackageManager().getLaunchIntentForPackage(pkg);
        // A package with no launcher activity gets no launch intent, so the result is null before
        // resolveActivity is ever called.
        ResolveInfo info = launch == null ? null : HostEnvironment.INSTANCE.getUnHookPackageManager().resolveActivity(launch, 0);
        return info == null ? null : info.activityInfo;
    }

    public static ComponentName resolveLauncherComponent(String pkg) {
        ActivityInfo info = resolveLauncherActivity(pkg);
        return info == null ? null : new ComponentName(info.packageName, info.name);
    }
}
