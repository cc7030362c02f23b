package f.n.d.w.b.os;

import android.os.Bundle;
import android.os.IBinder;

import app.core.hook.reflect.utils.FieldRef;
import app.core.hook.reflect.utils.MethodRef;

public final class BundleReflect {

    public static final Class bundleClass = Bundle.class;

    /**
     * boolean.class, not Boolean.class, is needed to match a primitive parameter.
     */
    public static final MethodRef setDefusableMethod = new MethodRef<>().on(bundleClass)
            .name("setDefusable")
            .params(boolean.class);

    public static final FieldRef parcelledDataField = new FieldRef<>().on(bundleClass)
            .name("mParcelledData");

    /**
     * putIBinder and getIBinder share the String key, so a binder stored under a key is read back
     * with that same key.
     */
    public static final MethodRef putIBinderMethod = new MethodRef<>().on(bundleClass)
            .name("putIBinder")
            .params(String.class, IBinder.class);

    public static final MethodRef getIBinderMethod = new MethodRef<>().on(bundleClass)
            .name("getIBinder")
            .params(String.class);

}
