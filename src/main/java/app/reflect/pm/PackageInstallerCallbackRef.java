/*
 * Holds reflective handles to the IPackageInstallerCallback binder interface: one MethodRef per
 * session event (created, badging changed, active changed, progress changed, finished), each
 * taking an int session id first, plus the Stub's static asInterface(IBinder). The interface and
 * Stub classes are found by name, and each method ref is resolved against them with the exact
 * parameter list given.
 */
package app.reflect.pm;

import android.os.IBinder;
import android.os.IInterface;

import reflect.ReflectUtils;
import reflect.MethodRef;
import reflect.StaticMethodRef;

public class PackageInstallerCallbackRef {
    public static final Class callbackClass = ReflectUtils.findClass("android.content.pm.IPackageInstallerCallback");
    public static final MethodRef onSessionCreatedRef = new MethodRef<>().inClass(callbackClass).named("onSessionCreated").withParams(int.class);
    public static final MethodRef onSessionBadgingChangedRef = new MethodRef<>().inClass(callbackClass).named("onSessionBadgingChanged").withParams(int.class);
    public static final MethodRef onSessionActiveChangedRef = new MethodRef<>().inClass(callbackClass).named("onSessionActiveChanged").withParams(int.class, boolean.class);
    /**
     * Progress arrives as a float beside the int id; the active and finished callbacks take a
     * boolean in that position instead.
     */
    public static final MethodRef onSessionProgressChangedRef = new MethodRef<>().inClass(callbackClass).named("onSessionProgressChanged").withParams(int.class, float.class);
    public static final MethodRef onSessionFinishedRef = new MethodRef<>().inClass(callbackClass).named("onSessionFinished").withParams(int.class, boolean.class);

    public static final class PackageInstallerCallbackStubRef {
        public static final Class stubClass = ReflectUtils.findClass("android.content.pm.IPackageInstallerCallback$Stub");
        public static final StaticMethodRef<IInterface> asInterfaceRef = new StaticMethodRef<IInterface>().inClass(stubClass).named("asInterface").withParams(IBinder.class);
    }
}
