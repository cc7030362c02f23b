/*
 * Wraps the static setupDiskCache(File) method of android.renderscript.RenderScriptCacheDir, found
 * by class name, so a cache directory can be passed in reflectively.
 */
package compat.renderscript;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

import java.io.File;

public final class RenderScriptCacheDirRef {

    public static final Class clazz = ReflectUtils.findClass("android.renderscript.RenderScriptCacheDir");

    public static final StaticMethodRef setupDiskCacheMethod = new StaticMethodRef<>()
            .inClass(clazz)
            .named("setupDiskCache")
            .withParams(File.class);

}
