package f.n.d.w.b.os;

import android.os.IBinder;

import java.util.Map;

import app.core.hook.reflect.utils.HomeItem4BtnClickInvoker;
import app.core.hook.reflect.utils.Reflection;
import app.core.hook.reflect.utils.StaticMethodRef;

public final class ServiceManagerReflect {

    /**
     * ServiceManager is hidden, so every handle here hangs off a class found by name.
     */
    public static final Class serviceManagerClass = Reflection.findClass("android.os.ServiceManager");

    /**
     * The parameter order, String then IBinder, must match addService exactly.
     */
    public static final StaticMethodRef addServiceMethod
            = new StaticMethodRef<>().on(serviceManagerClass)
            .name("addService")
            .params(String.class, IBinder.class);

    /**
     * checkService and getService share the (String) signature and both are typed IBinder; only
     * the name tells them apart.
     */
    public static final StaticMethodRef<IBinder> checkServiceMethod
            = new StaticMethodRef<IBinder>().on(serviceManagerClass)
            .name("checkService")
            .params(String.class);

    public static final StaticMethodRef getIServiceManagerMethod
            = new StaticMethodRef<>().on(serviceManagerClass)
            .name("getIServiceManager");

    public static final StaticMethodRef<IBinder> getServiceMethod
            = new StaticMethodRef<IBinder>().on(serviceManagerClass)
            .name("getService")
            .params(String.class);

    public static final StaticMethodRef listServicesMethod
            = new StaticMethodRef<>().on(serviceManagerClass)
            .name("listServices");

    /**
     * Typed as a Map keyed by String with IBinder values, so reads need no cast.
     */
    public static final HomeItem4BtnClickInvoker<Map<String, IBinder>> sCacheField
            = new HomeItem4BtnClickInvoker<Map<String, IBinder>>().on(serviceManagerClass)
            .name("sCache");

    public static final HomeItem4BtnClickInvoker sServiceManagerField
            = new HomeItem4BtnClickInvoker<>().on(serviceManagerClass)
            .name("sServiceManager");

}
