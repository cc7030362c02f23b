/*
 * Holds the Class objects for the ISessionManager binder interface and its nested Stub class, each
 * found from a fully qualified name string.
 */
package f.n.d.w.b.j.session;

import reflect.ReflectUtils;

public final class SessionManagerReflect {

    public static final Class sessionManagerClass = ReflectUtils.findClass("android.media.session.ISessionManager");

    public static final class SessionManagerStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.media.session.ISessionManager$Stub");

    }

}
