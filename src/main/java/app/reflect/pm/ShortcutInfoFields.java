/*
 * Holds a raw, untyped reflective handle to ShortcutInfo's mIcon field. The class is marked for
 * API 25 (N_MR1) and later, where ShortcutInfo exists.
 */
package app.reflect.pm;

import android.annotation.TargetApi;
import android.content.pm.ShortcutInfo;
import android.os.Build;

import reflect.FieldRef;

@TargetApi(Build.VERSION_CODES.N_MR1)
public final class ShortcutInfoFields {
    public static final Class shortcutInfoClass = ShortcutInfo.class;
    public static final FieldRef mIconRef = new FieldRef().inClass(shortcutInfoClass).named("mIcon");
}
