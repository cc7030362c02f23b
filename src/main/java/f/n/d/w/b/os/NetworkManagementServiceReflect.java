package f.n.d.w.b.os;

import app.core.hook.reflect.utils.Reflection;

public final class NetworkManagementServiceReflect {

    public static final Class networkManagementServiceClass = Reflection.findClass("android.os.INetworkManagementService");

    /**
     * Kept in its own holder, so the Stub lookup does not run together with the outer one.
     */
    public static final class NetworkManagementServiceStubReflect {

        public static final Class stubClass = Reflection.findClass("android.os.INetworkManagementService$Stub");

    }

}
