/*
 * Resolves the hidden LaunchActivityItem class by name and exposes typed refs to its mInfo and
 * mIntent fields.
 */
package app.reflect.servertransaction;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import reflect.FieldRef;
import reflect.ReflectUtils;

public final class LaunchActivityItemRefs {
    public static final Class<?> launchActivityItemClass = ReflectUtils.findClass("android.app.servertransaction.LaunchActivityItem");

    /**
     * The explicit type arguments let reads return an ActivityInfo or an Intent directly, with no
     * cast.
     */
    public static final FieldRef<ActivityInfo> infoField =
            new FieldRef<ActivityInfo>().inClass(launchActivityItemClass).named("mInfo");

    public static final FieldRef<Intent> intentField =
            new FieldRef<Intent>().inClass(launchActivityItemClass).named("mIntent");
}
