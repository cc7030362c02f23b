/*
 * Looks up the class android.util.FtFeature by name and wraps its static isFeatureSupport(int)
 * method, with Boolean.FALSE declared as the default result.
 */
package compat.feature;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

public class FtFeatureRef {

    public static final Class clazz = ReflectUtils.findClass("android.util.FtFeature");

    public static final StaticMethodRef<Boolean> isFeatureSupportMethod = new StaticMethodRef<Boolean>()
            .inClass(clazz)
            .named("isFeatureSupport")
            .withParams(int.class)
            .withDefault(Boolean.FALSE);

}
