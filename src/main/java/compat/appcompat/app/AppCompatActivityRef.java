package compat.appcompat.app;

import reflect.ReflectUtil;

public final class AppCompatActivityRef {

    /**
     * Named by string, so the support library is not a compile-time dependency here.
     */
    public static final Class clazz = ReflectUtil.forName("android.support.v7.app.AppCompatActivity");

}
