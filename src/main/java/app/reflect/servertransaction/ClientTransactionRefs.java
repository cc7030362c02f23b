/*
 * Holds field refs on the hidden ClientTransaction class, which is resolved by name: the activity
 * token, the lifecycle state request and the list of activity callbacks.
 */
package app.reflect.servertransaction;

import android.os.IBinder;

import reflect.FieldRef;
import reflect.ReflectUtils;

import java.util.List;

public final class ClientTransactionRefs {
    public static final Class<?> clientTransactionClass = ReflectUtils.findClass("android.app.servertransaction.ClientTransaction");
    public static final FieldRef<IBinder> activityTokenField =
            new FieldRef<IBinder>().inClass(clientTransactionClass).named("mActivityToken");
    /**
     * Raw ref, so the lifecycle request comes back untyped.
     */
    public static final FieldRef lifecycleStateRequestField =
            new FieldRef<>().inClass(clientTransactionClass).named("mLifecycleStateRequest");
    /**
     * Typed as a raw List, so its elements come back as Object and need a cast before use.
     */
    public static final FieldRef<List> activityCallbacksField =
            new FieldRef<List>().inClass(clientTransactionClass).named("mActivityCallbacks");
}
