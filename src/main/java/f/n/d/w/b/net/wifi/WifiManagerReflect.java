package f.n.d.w.b.net.wifi;

import android.net.wifi.WifiManager;

import app.core.hook.reflect.utils.FieldRef;
import app.core.hook.reflect.utils.HomeItem4BtnClickInvoker;

public final class WifiManagerReflect {

    public static final Class wifiManagerClass = WifiManager.class;

    /**
     * There are two handles here: mService as a FieldRef, and sService as a
     * HomeItem4BtnClickInvoker. Both are typed Object.
     */
    public static final FieldRef<Object> serviceField = new FieldRef<>().on(wifiManagerClass)
            .name("mService");

    public static final HomeItem4BtnClickInvoker<Object> sServiceField = new HomeItem4BtnClickInvoker<>().on(wifiManagerClass)
            .name("sService");
}
