/*
 * Holds the Class objects for the IWifiManager binder interface and its nested Stub class, each
 * found from a fully qualified name string.
 */
package f.n.d.w.b.net.wifi;

import reflect.ReflectUtils;

public final class WifiManagerInterfaceReflect {

    public static final Class wifiManagerInterfaceClass = ReflectUtils.findClass("android.net.wifi.IWifiManager");

    public static final class WifiManagerInterfaceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.net.wifi.IWifiManager$Stub");

    }

}
