package f.n.d.w.b.os;

import app.core.hook.reflect.utils.Reflection;

/**
 * Unlike its siblings, this outer class is not final. The Stub holder loads separately from it.
 */
public class DeviceIdentifiersPolicyServiceReflect {

    public static final Class deviceIdentifiersPolicyServiceClass = Reflection.findClass("android.os.IDeviceIdentifiersPolicyService");

    public static final class DeviceIdentifiersPolicyServiceStubReflect {

        public static final Class stubClass = Reflection.findClass("android.os.IDeviceIdentifiersPolicyService$Stub");

    }

}
