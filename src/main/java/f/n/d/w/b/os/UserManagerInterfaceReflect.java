package f.n.d.w.b.os;

import app.core.hook.reflect.utils.Reflection;

public final class UserManagerInterfaceReflect {

    public static final Class userManagerInterfaceClass = Reflection.findClass("android.os.IUserManager");

    /**
     * Nested holder: the "$Stub" class is only looked up when this holder is first used.
     */
    public static final class UserManagerInterfaceStubReflect {

        public static final Class stubClass = Reflection.findClass("android.os.IUserManager$Stub");

    }

}
