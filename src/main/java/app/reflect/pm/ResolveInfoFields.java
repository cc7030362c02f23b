/*
 * Holds one typed reflective handle, to ResolveInfo's int iconResourceId field, resolved against
 * the ResolveInfo class literal.
 */
package app.reflect.pm;

import android.content.pm.ResolveInfo;

import reflect.FieldRef;

public final class ResolveInfoFields {
    public static final Class resolveInfoClass = ResolveInfo.class;
    public static final FieldRef<Integer> iconResourceIdRef = new FieldRef<Integer>().inClass(resolveInfoClass).named("iconResourceId");
}
