package utils;

import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

/** Names the engine keys its tables by: a component's "package/class", and a package as run by one user. */
public final class PackageNameUtils {

    public static final PackageNameUtils instance = new PackageNameUtils();
    public static final PackageNameUtils Companion = instance;

    public String activityName(ActivityInfo info) {
        return info == null ? null : info.packageName + "/" + info.name;
    }

    public String serviceName(ServiceInfo info) {
        return info == null ? null : info.packageName + "/" + info.name;
    }

    public String providerName(ProviderInfo info) {
        return info == null ? null : info.packageName + "/" + info.name;
    }

    public String toUserPackageName(String pkg, String userName) {
        return userName == null || userName.isEmpty() ? pkg : pkg + "@" + userName;
    }
}
