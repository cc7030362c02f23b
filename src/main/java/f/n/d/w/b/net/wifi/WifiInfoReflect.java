/*
 * Collects reflection handles on WifiInfo: a constructor handle plus instance field handles for
 * its address, network, link and SSID data. Each field handle pairs the WifiInfo class with one
 * field name.
 */
package f.n.d.w.b.net.wifi;

import android.net.wifi.WifiInfo;

import reflect.ConstructorRef;
import reflect.FieldRef;

public final class WifiInfoReflect {

    public static final Class wifiInfoClass = WifiInfo.class;

    /**
     * Targets a constructor of WifiInfo, not a field; no parameter types are given, so which
     * constructor it resolves to depends on the ConstructorRef defaults.
     */
    public static final ConstructorRef wifiInfoField = new ConstructorRef<>().inClass(wifiInfoClass);
    public static final FieldRef macAddressField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mMacAddress");
    public static final FieldRef networkIdField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mNetworkId");
    public static final FieldRef linkSpeedField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mLinkSpeed");
    public static final FieldRef frequencyField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mFrequency");
    public static final FieldRef rssiField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mRssi");
    public static final FieldRef supplicantStateField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mSupplicantState");
    /**
     * Names mIpAddress by its exact spelling; a field renamed in the platform class would not
     * match.
     */
    public static final FieldRef ipAddressField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mIpAddress");
    public static final FieldRef wifiSsidField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mWifiSsid");
    /**
     * mBSSID, mSSID and mWifiSsid are three separate names; the lookup is case sensitive, so
     * mBSSID must keep its capitals.
     */
    public static final FieldRef bssidField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mBSSID");
    public static final FieldRef ssidField = new FieldRef<>().inClass(wifiInfoClass)
            .named("mSSID");

}
