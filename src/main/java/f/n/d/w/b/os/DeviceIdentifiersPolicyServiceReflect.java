/*
 * Holds the Class objects for the IDeviceIdentifiersPolicyService binder interface and its nested
 * Stub class, each found from a fully qualified name string.
 */
package f.n.d.w.b.os;

import reflect.ReflectUtils;

public class DeviceIdentifiersPolicyServiceReflect {

    public static final Class deviceIdentifiersPolicyServiceClass = ReflectUtils.findClass("android.os.IDeviceIdentifiersPolicyService");

    public static final class DeviceIdentifiersPolicyServiceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.os.IDeviceIdentifiersPolicyService$Stub");

    }

}
