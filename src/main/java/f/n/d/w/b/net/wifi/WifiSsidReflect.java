/*
 * Finds the WifiSsid class by name and keeps a static handle on its createFromAsciiEncoded method
 * that takes one String.
 */
package f.n.d.w.b.net.wifi;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

public final class WifiSsidReflect {

    public static final Class wifiSsidClass = ReflectUtils.findClass("android.net.wifi.WifiSsid");

    public static final StaticMethodRef createFromAsciiEncodedMethod = new StaticMethodRef<>().inClass(wifiSsidClass)
            .named("createFromAsciiEncoded")
            .withParams(String.class);

}
