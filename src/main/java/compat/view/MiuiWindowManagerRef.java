/*
 * Looks up MiuiWindowManager and its nested LayoutParams by name, and exposes the static
 * MEIZU_FLAG_DARK_STATUS_BAR_ICON field as an Integer with 0 declared as the default.
 */
package compat.view;

import reflect.ReflectUtils;
import reflect.StaticFieldRef;

public class MiuiWindowManagerRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.MiuiWindowManager");

    public static class MiuiLayoutParamsRef {

        public static final Class clazz = ReflectUtils.findClass("android.view.MiuiWindowManager$LayoutParams");

        /**
         * The same field name is also looked up on WindowManager.LayoutParams in WindowManagerRef.
         */
        public static final StaticFieldRef<Integer> meizuDarkStatusBarFlagField = new StaticFieldRef<Integer>().inClass(clazz)
                .named("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .withDefault(0);

    }

}
