/*
 * Keeps a static handle on Message.updateCheckRecycle, which takes a single int.
 */
package f.n.d.w.b.os;

import android.os.Message;

import reflect.StaticMethodRef;

public final class MessageReflect {

    public static final Class messageClass = Message.class;

    public static final StaticMethodRef updateCheckRecycleMethod
            = new StaticMethodRef<>().inClass(messageClass)
            .named("updateCheckRecycle")
            .withParams(int.class);

}
