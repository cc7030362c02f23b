/*
 * Holds reflective handles on the public NotificationManager class: a static method ref for
 * getService, typed to return an IInterface, and a static field ref for sService.
 */
package app.reflect.core;

import android.app.NotificationManager;
import android.os.IInterface;

import reflect.StaticFieldRef;
import reflect.StaticMethodRef;

public final class NotificationManagerRefs {
    public static final Class<?> notificationManagerClass = NotificationManager.class;
    public static final StaticMethodRef<IInterface> getServiceMethod =
            new StaticMethodRef<>().inClass(notificationManagerClass).named("getService");
    /**
     * Typed as Object rather than IInterface, so values read from or written to this field are not
     * bound to the interface type.
     */
    public static final StaticFieldRef<Object> sServiceField = new StaticFieldRef<>().inClass(notificationManagerClass).named("sService");
}
