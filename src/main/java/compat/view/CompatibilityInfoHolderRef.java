/*
 * Wraps the set method of android.view.CompatibilityInfoHolder; its parameter type comes from
 * CompatibilityInfoRef.clazz, so the CompatibilityInfo class is also resolved reflectively.
 */
package compat.view;

import compat.content.res.CompatibilityInfoRef;

import reflect.MethodRef;
import reflect.ReflectUtils;

public final class CompatibilityInfoHolderRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.CompatibilityInfoHolder");

    public static final MethodRef setMethod = new MethodRef<>().inClass(clazz)
            .named("set")
            .withParams(CompatibilityInfoRef.clazz);

}
