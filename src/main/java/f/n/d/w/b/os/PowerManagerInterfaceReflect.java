package f.n.d.w.b.os;

import app.core.hook.reflect.utils.Reflection;

public final class PowerManagerInterfaceReflect {

    /**
     * IPowerManager is found by name, and its Stub below has a separate lookup.
     */
    public static final Class powerManagerInterfaceClass = Reflection.findClass("android.os.IPowerManager");

    public static final class PowerManagerInterfaceStubReflect {

        public static final Class stubClass = Reflection.findClass("android.os.IPowerManager$Stub");

    }

}
