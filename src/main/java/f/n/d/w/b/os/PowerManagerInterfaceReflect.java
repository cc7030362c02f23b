/*
 * Holds the Class objects for the IPowerManager binder interface and its nested Stub class, each
 * found from a fully qualified name string.
 */
package f.n.d.w.b.os;

import reflect.ReflectUtils;

public final class PowerManagerInterfaceReflect {

    public static final Class powerManagerInterfaceClass = ReflectUtils.findClass("android.os.IPowerManager");

    public static final class PowerManagerInterfaceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.os.IPowerManager$Stub");

    }

}
