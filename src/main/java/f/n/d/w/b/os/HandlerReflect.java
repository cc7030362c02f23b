/*
 * Keeps a handle on Handler's mCallback instance field, typed as Handler.Callback.
 */
package f.n.d.w.b.os;

import android.os.Handler;

import reflect.FieldRef;

public final class HandlerReflect {

    public static final Class handlerClass = Handler.class;

    public static final FieldRef<Handler.Callback> callbackField = new FieldRef<Handler.Callback>().inClass(handlerClass)
            .named("mCallback");
}
