/*
 * Holds one reflective handle, to ActivityInfo's privateFlags field, which it looks up by name
 * through FieldRef.
 */
package app.reflect.pm;

import android.content.pm.ActivityInfo;

import reflect.FieldRef;

public class ActivityInfoFields {
    public static final Class activityInfoClass = ActivityInfo.class;
    public static final FieldRef privateFlagsRef = new FieldRef<>().inClass(activityInfoClass).named("privateFlags");
}
