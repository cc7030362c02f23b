/*
 * Finds the WifiScanner class by name and keeps a static String handle on its
 * GET_AVAILABLE_CHANNELS_EXTRA constant.
 */
package f.n.d.w.b.net.wifi;

import reflect.StaticFieldRef;
import reflect.ReflectUtils;

public final class WifiScannerReflect {

    public static final Class wifiScannerClass = ReflectUtils.findClass("android.net.wifi.WifiScanner");

    public static final StaticFieldRef<String> availableChannelsExtraField = new StaticFieldRef<String>().inClass(wifiScannerClass)
            .named("GET_AVAILABLE_CHANNELS_EXTRA");

}
