package compat.view;

import compat.content.res.CompatibilityInfoRef;

import reflect.MethodRef;
import reflect.ReflectUtil;

public final class DisplayAdjustmentsRef {

    public static final Class clazz = ReflectUtil.forName("android.view.DisplayAdjustments");

    /**
     * This uses the same CompatibilityInfoRef.clazz parameter as
     * CompatibilityInfoHolderRef.setMethod.
     */
    public static final MethodRef setCompatibilityInfoMethod = new MethodRef<>()
            .inClass(clazz)
            .named("setCompatibilityInfo")
            .withParams(CompatibilityInfoRef.clazz);

}
