/*
 * Holds the Class objects for the IAudioService binder interface and its nested Stub class, each
 * found from a fully qualified name string.
 */
package f.n.d.w.b.audio;

import reflect.ReflectUtils;

public final class AudioServiceReflect {

    public static final Class audioServiceClass = ReflectUtils.findClass("android.media.IAudioService");

    public static final class AudioServiceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.media.IAudioService$Stub");

    }

}
