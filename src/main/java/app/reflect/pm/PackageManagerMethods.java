/*
 * Holds reflective handles on PackageManager for adding and removing a permissions change
 * listener, listing all packages, and reading the MATCH_ANY_USER constant. The listener methods
 * take OnPermissionsChangeListenerRef.listenerClass as their parameter type, so that class
 * initializes first. Only the add method is marked required(false).
 */
package app.reflect.pm;

import android.content.pm.PackageManager;

import java.util.List;

import reflect.MethodRef;
import reflect.StaticFieldRef;

public final class PackageManagerMethods {
    public static final Class packageManagerClass = PackageManager.class;

    public static final MethodRef addOnPermissionsChangeListenerMethod = new MethodRef<>().inClass(packageManagerClass).named("addOnPermissionsChangeListener").withParams(OnPermissionsChangeListenerRef.listenerClass).required(false);
    public static final MethodRef removeOnPermissionsChangeListenerMethod = new MethodRef<>().inClass(packageManagerClass).named("removeOnPermissionsChangeListener").withParams(OnPermissionsChangeListenerRef.listenerClass);
    public static final MethodRef<List<String>> getAllPackagesMethod = new MethodRef<List<String>>().inClass(packageManagerClass).named("getAllPackages");
    /**
     * Marked required(false), with a default of 4194304, which is 1 << 22, a single bit.
     */
    public static final StaticFieldRef<Integer> matchAnyUserRef = new StaticFieldRef<Integer>().inClass(packageManagerClass).named("MATCH_ANY_USER").required(false).withDefault(4194304);
}
