package compat.view;

import reflect.ReflectUtil;

public final class WindowManagerServiceRef {

    /**
     * The interface and its Stub are resolved by binary name, with '$' for the nested Stub.
     */
    public static final Class clazz = ReflectUtil.forName("android.view.IWindowManager");

    public static final class WindowManagerServiceStub {

        public static final Class clazz = ReflectUtil.forName("android.view.IWindowManager$Stub");

    }

}
