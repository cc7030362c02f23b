/*
 * Gives reflective access to Service internals: the activity manager and class name fields,
 * detachAndCleanUp, and the six-argument attach. attachService uses them to make one Service
 * instance take on another's state. It copies the Service-level fields from base first, then
 * overwrites the class name and the ContextWrapper base, so those two values replace whatever the
 * copy brought across.
 */
package app.reflect.core;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;

import reflect.FieldRef;
import reflect.MethodRef;
import reflect.ReflectUtils;
import reflect.content.ContextWrapperRef;

public final class ServiceRefs {
    public static final Class<?> serviceClass = Service.class;
    public static final FieldRef activityManagerField =
            new FieldRef<>().inClass(serviceClass).named("mActivityManager");

    public static final MethodRef detachAndCleanUpMethod =
            new MethodRef<>().inClass(serviceClass).named("detachAndCleanUp");

    public static final FieldRef classNameField =
            new FieldRef<>().inClass(serviceClass).named("mClassName");

    /**
     * The signature includes the ActivityThread class taken from ActivityThreadRefs, so that class
     * is loaded before this ref is built.
     */
    public static final MethodRef attachMethod =
            new MethodRef<>().inClass(serviceClass).named("attach").withParams(Context.class, ActivityThreadRefs.activityThreadClass, String.class, IBinder.class, Application.class, Object.class);

    // Copies the Service fields of base into service, then sets its class name and base context.
    public static final void attachService(Service base, Service service, String serviceClassName) {
        ReflectUtils.copyFields(base, service, serviceClass);
        // Runs after the copy so the given name replaces any mClassName value copied from base.
        classNameField.set(service, serviceClassName);
        // Sets service's base to base's own base context rather than to base itself, so both
        // wrappers delegate to the same underlying context.
        ContextWrapperRef.base.set(service, base.getBaseContext());
    }
}
