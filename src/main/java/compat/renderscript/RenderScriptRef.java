/*
 * Holds the same static setupDiskCache(File) method handle as RenderScriptCacheDirRef, but looks
 * it up on android.renderscript.RenderScript instead.
 */
package compat.renderscript;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

import java.io.File;

public final class RenderScriptRef {

    public static final Class clazz = ReflectUtils.findClass("android.renderscript.RenderScript");

    public static final StaticMethodRef setupDiskCacheMethod = new StaticMethodRef<>()
            .inClass(clazz)
            .named("setupDiskCache")
            .withParams(File.class);

}
