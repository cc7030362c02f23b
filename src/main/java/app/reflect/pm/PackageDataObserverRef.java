package app.reflect.pm;

import app.core.runtime.reflection.base.ClassLookup;
import app.core.runtime.reflection.base.MethodRef;

public class PackageDataObserverRef {
    public static final Class packageDataObserverClass = ClassLookup.forName("android.content.pm.IPackageDataObserver");
    /**
     * Resolved by the (String, boolean) signature, so parameter order and primitive types must
     * stay as written.
     */
    public static final MethodRef onRemoveCompletedRef = new MethodRef<>().inClass(packageDataObserverClass).named("onRemoveCompleted").withParams(String.class, boolean.class);

    public static final class PackageDataObserverStubRef {
        public static final Class stubClass = ClassLookup.forName("android.content.pm.IPackageDataObserver$Stub");
    }
}
