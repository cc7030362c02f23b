/*
 * Holds reflective handles to the IOnPermissionsChangeListener binder interface: its
 * onPermissionsChanged(int) callback and, through the nested Stub, the static asInterface(IBinder)
 * that turns a binder into that interface. PackageManagerMethods uses listenerClass as the
 * parameter type of its add and remove listener methods.
 */
package app.reflect.pm;

import android.os.IBinder;
import android.os.IInterface;

import reflect.ReflectUtils;
import reflect.MethodRef;
import reflect.StaticMethodRef;

public final class OnPermissionsChangeListenerRef {
    public static final Class listenerClass = ReflectUtils.findClass("android.content.pm.IOnPermissionsChangeListener");
    public static final MethodRef onPermissionsChangedRef = new MethodRef<>().inClass(listenerClass).named("onPermissionsChanged").withParams(int.class);

    public static final class OnPermissionsChangeListenerStubRef {
        public static final Class stubClass = ReflectUtils.findClass("android.content.pm.IOnPermissionsChangeListener$Stub");
        public static final StaticMethodRef<IInterface> asInterfaceRef = new StaticMethodRef<IInterface>().inClass(stubClass).named("asInterface").withParams(IBinder.class);
    }
}
