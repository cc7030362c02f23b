/*
 * Gathers static handles on SystemProperties: two overloads of get, plus getInt and getLong.
 * Overloads share the name get and differ only by parameter lists.
 */
package f.n.d.w.b.os;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

public final class SystemPropertiesReflect {

    public static final Class systemPropertiesClass = ReflectUtils.findClass("android.os.SystemProperties");

    /**
     * Selects the one-String overload of get; getStringWithDefaultMethod below picks the
     * two-String one, and the parameter list alone keeps them apart.
     */
    public static final StaticMethodRef<String> getStringMethod
            = new StaticMethodRef<String>().inClass(systemPropertiesClass)
            .named("get")
            .withParams(String.class);

    public static final StaticMethodRef getStringWithDefaultMethod
            = new StaticMethodRef<>().inClass(systemPropertiesClass)
            .named("get")
            .withParams(String.class, String.class);

    /**
     * Typed Integer, while getLongMethod below is left untyped.
     */
    public static final StaticMethodRef<Integer> getIntMethod
            = new StaticMethodRef<Integer>().inClass(systemPropertiesClass)
            .named("getInt")
            .withParams(String.class, int.class);

    public static final StaticMethodRef getLongMethod
            = new StaticMethodRef<>().inClass(systemPropertiesClass)
            .named("getLong")
            .withParams(String.class, long.class);

}
