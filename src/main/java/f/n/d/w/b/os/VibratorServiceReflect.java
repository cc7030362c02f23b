/*
 * Holds the Class objects for the IVibratorService binder interface and its nested Stub class,
 * each found from a fully qualified name string.
 */
package f.n.d.w.b.os;

import reflect.ReflectUtils;

public final class VibratorServiceReflect {

    public static final Class vibratorServiceClass = ReflectUtils.findClass("android.os.IVibratorService");

    public static final class VibratorServiceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.os.IVibratorService$Stub");

    }

}
