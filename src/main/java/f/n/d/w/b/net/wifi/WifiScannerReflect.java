package f.n.d.w.b.net.wifi;

import app.core.hook.reflect.utils.HomeItem4BtnClickInvoker;
import app.core.hook.reflect.utils.Reflection;

public final class WifiScannerReflect {

    /**
     * WifiScanner is hidden from the SDK, so it is found by name. The constant below reads as a
     * String.
     */
    public static final Class wifiScannerClass = Reflection.findClass("android.net.wifi.WifiScanner");

    public static final HomeItem4BtnClickInvoker<String> availableChannelsExtraField = new HomeItem4BtnClickInvoker<String>().on(wifiScannerClass)
            .name("GET_AVAILABLE_CHANNELS_EXTRA");

}
