/*
 * Looks up the IUsageStatsManager interface and its nested Stub class by name into static type
 * fields.
 */
package reflect.usage;

import reflect.ReflectUtils;

public final class UsageStatsManagerRef {

    public static final class Stub {

        public static final Class type = ReflectUtils.findClass("android.app.usage.IUsageStatsManager$Stub");
    }

    public static final Class type = ReflectUtils.findClass("android.app.usage.IUsageStatsManager");
}
