/*
 * Looks up the nested Stub class of IPersistentDataBlockService by its binary name.
 */
package compat.persistentdata;

import reflect.ReflectUtils;

public final class PersistentDataRef {

    public static final class PersistentDataStub {

        public static final Class clazz = ReflectUtils.findClass("android.service.persistentdata.IPersistentDataBlockService$Stub");

    }

}
