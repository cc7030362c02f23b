/*
 * Exposes two static fields of WindowManagerGlobal: the sWindowManagerService object and the
 * ADD_PERMISSION_DENIED integer constant.
 */
package compat.view;

import reflect.ReflectUtils;
import reflect.StaticFieldRef;

public final class WindowManagerGlobalRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.WindowManagerGlobal");

    public static final StaticFieldRef<Object> sWindowManagerServiceField = new StaticFieldRef<>().inClass(clazz)
            .named("sWindowManagerService");

    /**
     * -8 is declared as the default value for ADD_PERMISSION_DENIED.
     */
    public static final StaticFieldRef<Integer> addPermissionDeniedField = new StaticFieldRef<Integer>()
            .inClass(clazz)
            .named("ADD_PERMISSION_DENIED")
            .withDefault(-8);

}
