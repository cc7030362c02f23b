/*
 * Gathers static handles on ServiceManager: add, check, get and list services, the IServiceManager
 * getter, and the sCache and sServiceManager fields. The lookups by name share a String parameter,
 * while sCache is typed as a map from names to binders.
 */
package f.n.d.w.b.os;

import android.os.IBinder;

import java.util.Map;

import reflect.StaticFieldRef;
import reflect.ReflectUtils;
import reflect.StaticMethodRef;

public final class ServiceManagerReflect {

    public static final Class serviceManagerClass = ReflectUtils.findClass("android.os.ServiceManager");

    /**
     * Takes a service name and the IBinder to register under it.
     */
    public static final StaticMethodRef addServiceMethod
            = new StaticMethodRef<>().inClass(serviceManagerClass)
            .named("addService")
            .withParams(String.class, IBinder.class);

    /**
     * Typed IBinder like getServiceMethod, and likewise takes one String service name.
     */
    public static final StaticMethodRef<IBinder> checkServiceMethod
            = new StaticMethodRef<IBinder>().inClass(serviceManagerClass)
            .named("checkService")
            .withParams(String.class);

    /**
     * Declared with no parameters; the result is left untyped, unlike the two IBinder lookups.
     */
    public static final StaticMethodRef getIServiceManagerMethod
            = new StaticMethodRef<>().inClass(serviceManagerClass)
            .named("getIServiceManager");

    public static final StaticMethodRef<IBinder> getServiceMethod
            = new StaticMethodRef<IBinder>().inClass(serviceManagerClass)
            .named("getService")
            .withParams(String.class);

    public static final StaticMethodRef listServicesMethod
            = new StaticMethodRef<>().inClass(serviceManagerClass)
            .named("listServices");

    /**
     * Typed Map<String, IBinder>, so reads give name-to-binder entries without a cast.
     */
    public static final StaticFieldRef<Map<String, IBinder>> sCacheField
            = new StaticFieldRef<Map<String, IBinder>>().inClass(serviceManagerClass)
            .named("sCache");

    public static final StaticFieldRef sServiceManagerField
            = new StaticFieldRef<>().inClass(serviceManagerClass)
            .named("sServiceManager");

}
