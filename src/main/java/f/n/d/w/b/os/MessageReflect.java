package f.n.d.w.b.os;

import android.os.Message;

import app.core.hook.reflect.utils.StaticMethodRef;

public final class MessageReflect {

    public static final Class messageClass = Message.class;

    /**
     * int.class matches the primitive int parameter; Integer.class would not.
     */
    public static final StaticMethodRef updateCheckRecycleMethod
            = new StaticMethodRef<>().on(messageClass)
            .name("updateCheckRecycle")
            .params(int.class);

}
