package compat.view;

import compat.content.res.CompatibilityInfoRef;

import reflect.MethodRef;
import reflect.ReflectUtil;

public final class CompatibilityInfoHolderRef {

    public static final Class clazz = ReflectUtil.forName("android.view.CompatibilityInfoHolder");

    /**
     * The parameter type comes from CompatibilityInfoRef.clazz, so this lookup relies on that
     * class resolving.
     */
    public static final MethodRef setMethod = new MethodRef<>().inClass(clazz)
            .named("set")
            .withParams(CompatibilityInfoRef.clazz);

}
