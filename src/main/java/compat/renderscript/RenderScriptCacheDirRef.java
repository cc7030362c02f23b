package compat.renderscript;

import reflect.ReflectUtil;
import reflect.StaticMethodRef;

import java.io.File;

public final class RenderScriptCacheDirRef {

    public static final Class clazz = ReflectUtil.forName("android.renderscript.RenderScriptCacheDir");

    /**
     * The lookup matches only the static setupDiskCache taking one File.
     */
    public static final StaticMethodRef setupDiskCacheMethod = new StaticMethodRef<>()
            .inClass(clazz)
            .named("setupDiskCache")
            .withParams(File.class);

}
