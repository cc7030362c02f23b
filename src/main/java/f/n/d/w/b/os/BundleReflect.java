/*
 * Gathers Bundle handles: setDefusable(boolean), the mParcelledData field, and putIBinder and
 * getIBinder, which share a String key parameter.
 */
package f.n.d.w.b.os;

import android.os.Bundle;
import android.os.IBinder;

import reflect.FieldRef;
import reflect.MethodRef;

public final class BundleReflect {

    public static final Class bundleClass = Bundle.class;

    public static final MethodRef setDefusableMethod = new MethodRef<>().inClass(bundleClass)
            .named("setDefusable")
            .withParams(boolean.class);

    /**
     * Same field name as in BaseBundleReflect, but looked up on Bundle itself.
     */
    public static final FieldRef parcelledDataField = new FieldRef<>().inClass(bundleClass)
            .named("mParcelledData");

    /**
     * Takes a String key and an IBinder value; getIBinderMethod below reads back under the same
     * key.
     */
    public static final MethodRef putIBinderMethod = new MethodRef<>().inClass(bundleClass)
            .named("putIBinder")
            .withParams(String.class, IBinder.class);

    public static final MethodRef getIBinderMethod = new MethodRef<>().inClass(bundleClass)
            .named("getIBinder")
            .withParams(String.class);

}
