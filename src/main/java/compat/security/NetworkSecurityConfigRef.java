package compat.security;

import android.content.Context;

import reflect.ReflectUtil;
import reflect.StaticMethodRef;

public final class NetworkSecurityConfigRef {

    public static final Class clazz = ReflectUtil.forName("android.security.net.config.NetworkSecurityConfigProvider");

    /**
     * The lookup matches only the static install taking exactly one Context.
     */
    public static final StaticMethodRef installMethod = new StaticMethodRef<>()
            .inClass(clazz)
            .named("install")
            .withParams(Context.class);

}
