/*
 * Builds reflective handles on Notification: a method ref for setLatestEventInfo, field refs for
 * the large icon, small icon and channel id, and, in the nested class, a static method ref for
 * Notification.Builder.rebuild. Every member is looked up by name against the public classes, and
 * the two method refs also match on an explicit parameter list.
 */
package app.reflect.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import reflect.FieldRef;
import reflect.MethodRef;
import reflect.StaticMethodRef;

public final class NotificationRefs {
    public static final Class<?> notificationClass = Notification.class;
    /**
     * The parameter list selects the signature taking a Context, two CharSequences and a
     * PendingIntent, so a method of that name with any other signature is not matched.
     */
    public static final MethodRef setLatestEventInfoMethod =
            new MethodRef<>().inClass(notificationClass).named("setLatestEventInfo")
                    .withParams(Context.class, CharSequence.class, CharSequence.class, PendingIntent.class);
    public static final FieldRef largeIconField = new FieldRef<>().inClass(notificationClass).named("mLargeIcon");
    public static final FieldRef smallIconField = new FieldRef<>().inClass(notificationClass).named("mSmallIcon");
    public static final FieldRef channelIdField = new FieldRef<>().inClass(notificationClass).named("mChannelId");

    /**
     * Kept apart from the outer class because its refs target Notification.Builder instead of
     * Notification.
     */
    public static final class NotificationBuilderRefs {
        public static final Class<?> builderClass = Notification.Builder.class;
        /**
         * Static ref matched on a Context and a Notification; it is a raw type, so callers get its
         * result untyped.
         */
        public static final StaticMethodRef rebuildMethod =
                new StaticMethodRef<>().inClass(builderClass).named("rebuild").withParams(Context.class, Notification.class);
    }
}
