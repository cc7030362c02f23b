package compat.storage;

import reflect.ReflectUtil;

/**
 * The interface and its Stub are both resolved by binary name, with '$' separating the nested
 * Stub.
 */
public final class MountServiceRef {

    public static final Class clazz = ReflectUtil.forName("android.os.storage.IMountService");

    public static final class MountServiceStub {

        public static final Class clazz = ReflectUtil.forName("android.os.storage.IMountService$Stub");

    }

}
