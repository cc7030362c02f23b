/*
 * Holds handles for IntentFilter's mActions and mCategories fields and its
 * hasExactDataType(String) method.
 */
package reflect.content;

import android.content.IntentFilter;

import reflect.FieldRef;
import reflect.MethodRef;

public final class IntentFilterRef {

    public static final Class type = IntentFilter.class;
    public static final FieldRef actions = new FieldRef<>().inClass(type).named("mActions");
    public static final FieldRef categories = new FieldRef<>().inClass(type).named("mCategories");
    /**
     * Boolean.FALSE is supplied as this handle's default value.
     */
    public static final MethodRef<Boolean> hasExactDataType = new MethodRef<Boolean>().inClass(type).named("hasExactDataType").withParams(String.class).withDefault(Boolean.FALSE);
}
