/*
 * Wraps the static setupDiskCache(File) method of android.view.HardwareRenderer, the same
 * signature handled in ThreadedRendererRef and in both RenderScript refs.
 */
package compat.view;

import java.io.File;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

public final class HardwareRendererRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.HardwareRenderer");

    public static final StaticMethodRef setupDiskCacheMethod = new StaticMethodRef<>()
            .inClass(clazz)
            .named("setupDiskCache")
            .withParams(File.class);

}
