package f.n.d.w.b.os;

import app.core.hook.reflect.utils.FieldRef;
import app.core.hook.reflect.utils.Reflection;

public final class DropBoxManagerReflect {

    /**
     * DropBoxManager is resolved by name. mService is typed Object, so no service interface is
     * needed here.
     */
    public static final Class dropBoxManagerClass = Reflection.findClass("android.os.DropBoxManager");

    public static final FieldRef<Object> serviceField = new FieldRef<>().on(dropBoxManagerClass)
            .name("mService");
}
