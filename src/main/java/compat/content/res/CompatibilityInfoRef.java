/*
 * Holds the CompatibilityInfo class, looked up by name through ReflectUtils.
 */
package compat.content.res;

import reflect.ReflectUtils;

public final class CompatibilityInfoRef {

    public static final Class clazz = ReflectUtils.findClass("android.content.res.CompatibilityInfo");

}
