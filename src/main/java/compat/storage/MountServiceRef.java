/*
 * Looks up android.os.storage.IMountService and its nested Stub class by binary name.
 */
package compat.storage;

import reflect.ReflectUtils;

public final class MountServiceRef {

    public static final Class clazz = ReflectUtils.findClass("android.os.storage.IMountService");

    public static final class MountServiceStub {

        public static final Class clazz = ReflectUtils.findClass("android.os.storage.IMountService$Stub");

    }

}
