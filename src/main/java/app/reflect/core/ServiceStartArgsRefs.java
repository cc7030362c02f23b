/*
 * Resolves the hidden ServiceStartArgs class by name and builds refs for its constructor and its
 * taskRemoved, startId, flags and args fields. The refs are assigned in a static block. Static
 * initializers run in source order, and serviceStartArgsClass is declared before the block, so it
 * is already set when the block uses it.
 */
package app.reflect.core;

import android.content.Intent;

import reflect.ConstructorRef;
import reflect.FieldRef;
import reflect.ReflectUtils;

public final class ServiceStartArgsRefs {
    public static final FieldRef argsField;
    public static final ConstructorRef constructorField;
    public static final FieldRef flagsField;
    public static final Class<?> serviceStartArgsClass = ReflectUtils.findClass("android.app.ServiceStartArgs");
    public static final FieldRef startIdField;
    public static final FieldRef taskRemovedField;

    static {
        // Integer.TYPE is the primitive int class, used for both int slots in the constructor
        // signature.
        Class<Integer> cls = Integer.TYPE;
        // Matches the constructor taking (boolean, int, int, Intent).
        constructorField = new ConstructorRef<>().inClass(serviceStartArgsClass).withParams(Boolean.TYPE, cls, cls, Intent.class);
        taskRemovedField = new FieldRef<>().inClass(serviceStartArgsClass).named("taskRemoved");
        startIdField = new FieldRef<>().inClass(serviceStartArgsClass).named("startId");
        flagsField = new FieldRef<>().inClass(serviceStartArgsClass).named("flags");
        argsField = new FieldRef<>().inClass(serviceStartArgsClass).named("args");
    }
}
