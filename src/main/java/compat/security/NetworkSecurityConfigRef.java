/*
 * Reflects the static install(Context) method of NetworkSecurityConfigProvider, found by class
 * name, so it can be called reflectively with a Context argument.
 */
package compat.security;

import android.content.Context;

import reflect.ReflectUtils;
import reflect.StaticMethodRef;

public final class NetworkSecurityConfigRef {

    public static final Class clazz = ReflectUtils.findClass("android.security.net.config.NetworkSecurityConfigProvider");

    public static final StaticMethodRef installMethod = new StaticMethodRef<>()
            .inClass(clazz)
            .named("install")
            .withParams(Context.class);

}
