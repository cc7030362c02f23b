/*
 * Wraps Window.setExtraFlags, which takes two int arguments and is declared with a Void result
 * type.
 */
package compat.view;

import android.view.Window;

import reflect.MethodRef;

public class WindowRef {

    public static final Class clazz = Window.class;

    public static final MethodRef<Void> setExtraFlagsMethod = new MethodRef<Void>()
            .inClass(clazz)
            .named("setExtraFlags")
            .withParams(int.class, int.class);

}
