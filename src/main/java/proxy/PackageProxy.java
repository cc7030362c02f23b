/*
 * Wraps the device's unhooked package manager so its lookups never throw. Any exception from
 * getActivityInfo gives null, and any from queryIntentActivities gives an empty list.
 */
package proxy;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

import env.HostEnvironment;

/** The device's own package manager, asked without failing: an unknown component is null, a failed query empty. */
public class PackageProxy {

    public static final PackageProxy INSTANCE = new PackageProxy();

    public PackageProxy getPackageManager() {
        return this;
    }

    public static List<ResolveInfo> queryIntentActivities$default(PackageProxy proxy, Intent intent, Integer flags, int mask, Object marker) {
        // Bit 2 of mask replaces flags with 0; with mask 0 the given flags are passed through
        // unchanged.
        return proxy.queryIntentActivities(intent, (mask & 2) != 0 ? 0 : flags);
    }

    public ActivityInfo getActivityInfo(ComponentName component, Integer flags) {
        try {
            // A null flags value fails on unboxing inside the try, so it is caught as well and
            // gives null.
            return HostEnvironment.INSTANCE.getUnHookPackageManager().getActivityInfo(component, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public List<ResolveInfo> queryIntentActivities(Intent intent, Integer flags) {
        try {
            return HostEnvironment.INSTANCE.getUnHookPackageManager().queryIntentActivities(intent, flags);
        } catch (Exception e) {
            // This empty list cannot be modified, so a caller must copy it before adding to it.
            return Collections.emptyList();
        }
    }
}
