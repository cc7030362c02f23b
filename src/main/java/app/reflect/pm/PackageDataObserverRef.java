/*
 * Holds reflective handles to the IPackageDataObserver interface, its onRemoveCompleted(String,
 * boolean) callback and its nested Stub class, all found by name when the class first initializes.
 */
package app.reflect.pm;

import reflect.ReflectUtils;
import reflect.MethodRef;

public class PackageDataObserverRef {
    public static final Class packageDataObserverClass = ReflectUtils.findClass("android.content.pm.IPackageDataObserver");
    public static final MethodRef onRemoveCompletedRef = new MethodRef<>().inClass(packageDataObserverClass).named("onRemoveCompleted").withParams(String.class, boolean.class);

    public static final class PackageDataObserverStubRef {
        public static final Class stubClass = ReflectUtils.findClass("android.content.pm.IPackageDataObserver$Stub");
    }
}
