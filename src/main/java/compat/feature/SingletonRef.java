/*
 * Reflects on android.util.Singleton, exposing its get() method and its mInstance instance field
 * so a caller can read or replace the instance a Singleton object holds.
 */
package compat.feature;

import reflect.FieldRef;
import reflect.MethodRef;
import reflect.ReflectUtils;

public final class SingletonRef {

    public static final Class clazz = ReflectUtils.findClass("android.util.Singleton");

    public static final MethodRef getMethod = new MethodRef<>().inClass(clazz)
            .named("get");

    public static final FieldRef<Object> instanceField = new FieldRef<>().inClass(clazz)
            .named("mInstance");

}
