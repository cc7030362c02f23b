package f.n.d.w.b.net.wifi;

import android.net.wifi.WifiInfo;

import app.core.hook.reflect.utils.ConstructorRef;
import app.core.hook.reflect.utils.FieldRef;

public final class WifiInfoReflect {

    public static final Class wifiInfoClass = WifiInfo.class;

    /**
     * Despite its name, this holds a ConstructorRef on WifiInfo, not a field handle.
     */
    public static final ConstructorRef wifiInfoField = new ConstructorRef<>().on(wifiInfoClass);
    /**
     * Each string must match the private field name exactly, including its case, as in "mBSSID".
     */
    public static final FieldRef macAddressField = new FieldRef<>().on(wifiInfoClass)
            .name("mMacAddress");
    public static final FieldRef networkIdField = new FieldRef<>().on(wifiInfoClass)
            .name("mNetworkId");
    public static final FieldRef linkSpeedField = new FieldRef<>().on(wifiInfoClass)
            .name("mLinkSpeed");
    public static final FieldRef frequencyField = new FieldRef<>().on(wifiInfoClass)
            .name("mFrequency");
    public static final FieldRef rssiField = new FieldRef<>().on(wifiInfoClass)
            .name("mRssi");
    public static final FieldRef supplicantStateField = new FieldRef<>().on(wifiInfoClass)
            .name("mSupplicantState");
    public static final FieldRef ipAddressField = new FieldRef<>().on(wifiInfoClass)
            .name("mIpAddress");
    /**
     * mWifiSsid and mSSID are separate handles, and each resolves only if its own field exists.
     */
    public static final FieldRef wifiSsidField = new FieldRef<>().on(wifiInfoClass)
            .name("mWifiSsid");
    public static final FieldRef bssidField = new FieldRef<>().on(wifiInfoClass)
            .name("mBSSID");
    public static final FieldRef ssidField = new FieldRef<>().on(wifiInfoClass)
            .name("mSSID");

}
