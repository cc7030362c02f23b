/*
 * Exposes the static sWindowManager field of Display as an Object-typed handle.
 */
package compat.view;

import android.view.Display;

import reflect.StaticFieldRef;

public final class DisplayRef {

    public static final Class clazz = Display.class;

    public static final StaticFieldRef<Object> windowManagerField = new StaticFieldRef<>().inClass(clazz)
            .named("sWindowManager");

}
