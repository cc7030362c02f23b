/*
 * Gives field access to the private mBatteryStats member of SystemHealthManager; the class is
 * referenced directly, so @TargetApi marks it as needing API level N.
 */
package compat.health;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.health.SystemHealthManager;

import reflect.FieldRef;

@TargetApi(Build.VERSION_CODES.N)
public final class SystemHealthRef {

    public static final Class clazz = SystemHealthManager.class;

    public static final FieldRef<Object> batteryStatsField = new FieldRef<Object>()
            .inClass(clazz)
            .named("mBatteryStats");
}
