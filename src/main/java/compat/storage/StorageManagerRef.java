package compat.storage;

import reflect.ReflectUtil;

/**
 * This pairs the interface with its Stub in the same way as MountServiceRef, but under the
 * IStorageManager name.
 */
public final class StorageManagerRef {

    public static final Class clazz = ReflectUtil.forName("android.os.storage.IStorageManager");

    public static final class StorageManagerStub {

        public static final Class clazz = ReflectUtil.forName("android.os.storage.IStorageManager$Stub");

    }

}
