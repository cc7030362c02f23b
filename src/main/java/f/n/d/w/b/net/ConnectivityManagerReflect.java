/*
 * Holds the Class objects for the IConnectivityManager binder interface and its nested Stub class,
 * each found from a fully qualified name string.
 */
package f.n.d.w.b.net;

import reflect.ReflectUtils;

public final class ConnectivityManagerReflect {

    public static final Class connectivityManagerClass = ReflectUtils.findClass("android.net.IConnectivityManager");

    public static final class ConnectivityManagerStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.net.IConnectivityManager$Stub");

    }

}
