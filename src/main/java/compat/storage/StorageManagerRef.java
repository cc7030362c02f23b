/*
 * Looks up android.os.storage.IStorageManager and its nested Stub class by name, the same
 * interface-plus-Stub pairing that MountServiceRef uses.
 */
package compat.storage;

import reflect.ReflectUtils;

public final class StorageManagerRef {

    public static final Class clazz = ReflectUtils.findClass("android.os.storage.IStorageManager");

    public static final class StorageManagerStub {

        public static final Class clazz = ReflectUtils.findClass("android.os.storage.IStorageManager$Stub");

    }

}
