package f.n.d.w.b.net.wifi;

import android.net.wifi.WifiManager;

import reflect.FieldRef;
import reflect.StaticFieldRef;

public final class WifiManagerReflect {

    public static final Class wifiManagerClass = WifiManager.class;

    /**
     * There are two handles here: mService as a FieldRef, and sService as a
     * StaticFieldRef. Both are typed Object.
     */
    public static final FieldRef<Object> serviceField = new FieldRef<>().inClass(wifiManagerClass)
            .named("mService");

    public static final StaticFieldRef<Object> sServiceField = new StaticFieldRef<>().inClass(wifiManagerClass)
            .named("sService");
}
