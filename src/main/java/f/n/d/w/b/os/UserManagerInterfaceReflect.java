/*
 * Holds the Class objects for the IUserManager binder interface and its nested Stub class, each
 * found from a fully qualified name string.
 */
package f.n.d.w.b.os;

import reflect.ReflectUtils;

public final class UserManagerInterfaceReflect {

    public static final Class userManagerInterfaceClass = ReflectUtils.findClass("android.os.IUserManager");

    public static final class UserManagerInterfaceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.os.IUserManager$Stub");

    }

}
