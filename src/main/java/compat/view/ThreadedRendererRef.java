/*
 * Wraps the static setupDiskCache(File) method of android.view.ThreadedRenderer; unlike the
 * HardwareRenderer handle, this one is marked required(false).
 */
package compat.view;

import java.io.File;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

public final class ThreadedRendererRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.ThreadedRenderer");

    public static final StaticMethodRef setupDiskCacheMethod = new StaticMethodRef<>()
            .inClass(clazz)
            .named("setupDiskCache")
            .withParams(File.class)
            .required(false);

}
