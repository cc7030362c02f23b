package f.n.d.w.b.os;

import app.core.hook.reflect.utils.Reflection;
import app.core.hook.reflect.utils.StaticMethodRef;

public final class SystemPropertiesReflect {

    public static final Class systemPropertiesClass = Reflection.findClass("android.os.SystemProperties");

    /**
     * Two "get" handles share one name; only the params list, one String or two, tells them apart.
     */
    public static final StaticMethodRef<String> getStringMethod
            = new StaticMethodRef<String>().on(systemPropertiesClass)
            .name("get")
            .params(String.class);

    public static final StaticMethodRef getStringWithDefaultMethod
            = new StaticMethodRef<>().on(systemPropertiesClass)
            .name("get")
            .params(String.class, String.class);

    /**
     * int.class and long.class must stay primitive to match getInt and getLong.
     */
    public static final StaticMethodRef<Integer> getIntMethod
            = new StaticMethodRef<Integer>().on(systemPropertiesClass)
            .name("getInt")
            .params(String.class, int.class);

    public static final StaticMethodRef getLongMethod
            = new StaticMethodRef<>().on(systemPropertiesClass)
            .name("getLong")
            .params(String.class, long.class);

}
