/*
 * Exposes, through reflection, the Theme_AppCompat style resource id from the support library's
 * generated R$style class, with 0 declared as the lookup's default value.
 */
package compat.appcompat.res;

import reflect.ReflectUtils;
import reflect.StaticFieldRef;

public final class AppCompatThemeRef {

    public static final class AppCompatStyleRef {

        public static final Class clazz = ReflectUtils.findClass("android.support.v7.appcompat.R$style");

        public static final StaticFieldRef<Integer> themeField = new StaticFieldRef<Integer>()
                .inClass(clazz)
                .named("Theme_AppCompat")
                .withDefault(0);

    }

}
