package f.n.d.w.b.os;

import app.core.hook.reflect.utils.Reflection;

public final class VibratorServiceReflect {

    /**
     * Both names are hidden interfaces, so neither can be written as a class literal.
     */
    public static final Class vibratorServiceClass = Reflection.findClass("android.os.IVibratorService");

    public static final class VibratorServiceStubReflect {

        public static final Class stubClass = Reflection.findClass("android.os.IVibratorService$Stub");

    }

}
