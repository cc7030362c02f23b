/*
 * Finds LauncherApps by name and builds untyped handles to three of its fields, mPm, mService and
 * mUserManager, to reach the objects a LauncherApps instance holds in them.
 */
package app.reflect.pm;

import reflect.ReflectUtils;
import reflect.FieldRef;

public final class LauncherAppsFields {
    public static final Class launcherAppsClass = ReflectUtils.findClass("android.content.pm.LauncherApps");

    public static final FieldRef mPmRef = new FieldRef<>().inClass(launcherAppsClass).named("mPm");
    public static final FieldRef mServiceRef = new FieldRef<>().inClass(launcherAppsClass).named("mService");
    public static final FieldRef mUserManagerRef = new FieldRef<>().inClass(launcherAppsClass).named("mUserManager");
}
