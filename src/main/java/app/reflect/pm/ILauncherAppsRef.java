/*
 * Finds the ILauncherApps interface and its nested Stub class by name through ReflectUtils, not by
 * class literal.
 */
package app.reflect.pm;

import reflect.ReflectUtils;

public final class ILauncherAppsRef {
    public static final Class iLauncherAppsClass = ReflectUtils.findClass("android.content.pm.ILauncherApps");

    public static final class ILauncherAppsStubRef {
        public static final Class stubClass = ReflectUtils.findClass("android.content.pm.ILauncherApps$Stub");
    }
}
