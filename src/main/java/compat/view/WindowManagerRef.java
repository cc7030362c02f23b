/*
 * Exposes handles on WindowManager.LayoutParams: the static MEIZU_FLAG_DARK_STATUS_BAR_ICON
 * constant and the meizuFlags instance field, both typed Integer with 0 declared as the default.
 */
package compat.view;

import android.view.WindowManager;

import reflect.FieldRef;
import reflect.StaticFieldRef;

public class WindowManagerRef {

    public static final Class clazz = WindowManager.class;

    public static class WindowLayoutParamsRef {

        public static final Class clazz = WindowManager.LayoutParams.class;

        public static final StaticFieldRef<Integer> meizuDarkStatusBarFlagField = new StaticFieldRef<Integer>().inClass(clazz)
                .named("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                .withDefault(0);

        /**
         * This is an instance field, so get and set act on a particular LayoutParams object.
         */
        public static final FieldRef<Integer> meizuFlagsField = new FieldRef<Integer>().inClass(clazz)
                .named("meizuFlags")
                .withDefault(0);

    }

}
