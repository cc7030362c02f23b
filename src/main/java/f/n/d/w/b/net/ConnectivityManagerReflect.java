package f.n.d.w.b.net;

import app.core.hook.reflect.utils.Reflection;

public final class ConnectivityManagerReflect {

    public static final Class connectivityManagerClass = Reflection.findClass("android.net.IConnectivityManager");

    /**
     * The Stub lookup waits until this nested class is first initialized.
     */
    public static final class ConnectivityManagerStubReflect {

        public static final Class stubClass = Reflection.findClass("android.net.IConnectivityManager$Stub");

    }

}
