package f.n.d.w.b.net.wifi;

import app.core.hook.reflect.utils.Reflection;
import app.core.hook.reflect.utils.StaticMethodRef;

public final class WifiSsidReflect {

    public static final Class wifiSsidClass = Reflection.findClass("android.net.wifi.WifiSsid");

    /**
     * createFromAsciiEncoded takes one String; the params list picks that signature.
     */
    public static final StaticMethodRef createFromAsciiEncodedMethod = new StaticMethodRef<>().on(wifiSsidClass)
            .name("createFromAsciiEncoded")
            .params(String.class);

}
