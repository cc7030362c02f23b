/*
 * Holds the android.app.ActivityThread class, looked up by name once when this class loads.
 */
package app.reflect.core;

import reflect.ReflectUtils;

public final class ActivityThreadRefs {
    public static final Class<?> activityThreadClass = ReflectUtils.findClass("android.app.ActivityThread");
}
