/*
 * Holds the Class objects for the IMediaRouterService binder interface and its nested Stub class,
 * each found from a fully qualified name string.
 */
package f.n.d.w.b.audio;

import reflect.ReflectUtils;

public final class MediaRouterServiceReflect {

    public static final Class mediaRouterServiceClass = ReflectUtils.findClass("android.media.IMediaRouterService");

    public static final class MediaRouterServiceStubReflect {

        public static final Class stubClass = ReflectUtils.findClass("android.media.IMediaRouterService$Stub");

    }

}
