/*
 * Keeps the WifiConfiguration class and a handle on setWifiApEnabled(WifiConfiguration, boolean),
 * a method looked up in WifiManager rather than in WifiConfiguration.
 */
package f.n.d.w.b.net.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import reflect.MethodRef;

public class WifiConfigurationReflect {

    public static final Class wifiConfigurationClass = WifiConfiguration.class;

    /**
     * Typed Boolean, with Boolean.FALSE set as its default; both parameter types must match for
     * the lookup.
     */
    public static final MethodRef<Boolean> setWifiApEnabledMethod
            = new MethodRef<Boolean>().inClass(WifiManager.class)
            .named("setWifiApEnabled")
            .withParams(WifiConfiguration.class, boolean.class)
            .withDefault(Boolean.FALSE);

}
