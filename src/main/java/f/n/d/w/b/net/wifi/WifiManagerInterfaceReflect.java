package f.n.d.w.b.net.wifi;

import app.core.hook.reflect.utils.Reflection;

public final class WifiManagerInterfaceReflect {

    public static final Class wifiManagerInterfaceClass = Reflection.findClass("android.net.wifi.IWifiManager");

    /**
     * "$" joins the nested Stub to IWifiManager in the binary class name.
     */
    public static final class WifiManagerInterfaceStubReflect {

        public static final Class stubClass = Reflection.findClass("android.net.wifi.IWifiManager$Stub");

    }

}
