/*
 * Wraps DisplayAdjustments.setCompatibilityInfo, found by class name, with its parameter type
 * taken from CompatibilityInfoRef.clazz, in the same way as the set handle in
 * CompatibilityInfoHolderRef.
 */
package compat.view;

import compat.content.res.CompatibilityInfoRef;

import reflect.MethodRef;
import reflect.ReflectUtils;

public final class DisplayAdjustmentsRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.DisplayAdjustments");

    public static final MethodRef setCompatibilityInfoMethod = new MethodRef<>()
            .inClass(clazz)
            .named("setCompatibilityInfo")
            .withParams(CompatibilityInfoRef.clazz);

}
