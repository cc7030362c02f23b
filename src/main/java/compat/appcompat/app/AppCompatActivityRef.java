/*
 * Holds a reflective handle to the support-library AppCompatActivity class, looked up by its name.
 */
package compat.appcompat.app;

import reflect.ReflectUtils;

public final class AppCompatActivityRef {

    public static final Class clazz = ReflectUtils.findClass("android.support.v7.app.AppCompatActivity");

}
