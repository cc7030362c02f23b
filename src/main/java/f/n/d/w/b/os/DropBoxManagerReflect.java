/*
 * Finds DropBoxManager by name and keeps an Object-typed handle on its mService instance field.
 */
package f.n.d.w.b.os;

import reflect.FieldRef;
import reflect.ReflectUtils;

public final class DropBoxManagerReflect {

    public static final Class dropBoxManagerClass = ReflectUtils.findClass("android.os.DropBoxManager");

    public static final FieldRef<Object> serviceField = new FieldRef<>().inClass(dropBoxManagerClass)
            .named("mService");
}
