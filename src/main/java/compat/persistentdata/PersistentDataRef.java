package compat.persistentdata;

import reflect.ReflectUtil;

public final class PersistentDataRef {

    /**
     * Only the Stub is resolved here, by binary name with '$'.
     */
    public static final class PersistentDataStub {

        public static final Class clazz = ReflectUtil.forName("android.service.persistentdata.IPersistentDataBlockService$Stub");

    }

}
