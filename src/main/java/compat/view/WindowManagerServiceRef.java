/*
 * Looks up android.view.IWindowManager and its nested Stub class by binary name.
 */
package compat.view;

import reflect.ReflectUtils;

public final class WindowManagerServiceRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.IWindowManager");

    public static final class WindowManagerServiceStub {

        public static final Class clazz = ReflectUtils.findClass("android.view.IWindowManager$Stub");

    }

}
