/*
 * Finds the IShortcutService interface and its nested Stub class by name. No method or field
 * handles are attached to either class.
 */
package app.reflect.pm;

import reflect.ReflectUtils;

public final class ShortcutServiceRef {
    public static final Class shortcutServiceClass = ReflectUtils.findClass("android.content.pm.IShortcutService");

    public static final class ShortcutServiceStubRef {
        public static final Class stubClass = ReflectUtils.findClass("android.content.pm.IShortcutService$Stub");
    }
}
