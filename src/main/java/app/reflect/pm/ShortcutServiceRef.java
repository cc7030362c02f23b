package app.reflect.pm;

import app.core.runtime.reflection.base.ClassLookup;

public final class ShortcutServiceRef {
    /**
     * Interface and Stub are loaded by name because neither is public SDK API.
     */
    public static final Class shortcutServiceClass = ClassLookup.forName("android.content.pm.IShortcutService");

    public static final class ShortcutServiceStubRef {
        public static final Class stubClass = ClassLookup.forName("android.content.pm.IShortcutService$Stub");
    }
}
