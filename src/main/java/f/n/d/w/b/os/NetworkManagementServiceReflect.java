/*
 * Holds the Class objects for the INetworkManagementService binder interface and its nested Stub
 * class, each found from a fully qualified name string.
 */
package f.n.d.w.b.os;

import reflect.ReflectUtils;

public final class NetworkManagementServiceReflect {

    public static final Class networkManagementServiceClass = ReflectUtils.findClass("android.os.INetworkManagementService");

    public static final class NetworkManagementServiceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.os.INetworkManagementService$Stub");

    }

}
