package f.n.d.w.b.audio;

import app.core.hook.reflect.utils.Reflection;

public final class MediaRouterServiceReflect {

    public static final Class mediaRouterServiceClass = Reflection.findClass("android.media.IMediaRouterService");

    /**
     * "$Stub" is the binary name of the nested class; it resolves only when this holder is first
     * touched.
     */
    public static final class MediaRouterServiceStubReflect {

        public static final Class stubClass = Reflection.findClass("android.media.IMediaRouterService$Stub");

    }

}
