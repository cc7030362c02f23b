/*
 * Keeps an Object-typed handle on the mService instance field of UserManager.
 */
package f.n.d.w.b.os;

import android.os.UserManager;

import reflect.FieldRef;

public final class UserManagerReflect {

    public static final Class userManagerClass = UserManager.class;

    public static final FieldRef<Object> serviceField = new FieldRef<>().inClass(userManagerClass)
            .named("mService");
}
