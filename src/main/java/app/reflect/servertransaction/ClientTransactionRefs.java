package app.reflect.servertransaction;

import android.os.IBinder;

import app.reflect.base.FieldRef;
import app.reflect.base.ReflectUtils;

import java.util.List;

public final class ClientTransactionRefs {
    /**
     * Located by name since the class is not referenced directly here.
     */
    public static final Class<?> clientTransactionClass = ReflectUtils.findClass("android.app.servertransaction.ClientTransaction");
    public static final FieldRef<IBinder> activityTokenField =
            new FieldRef<IBinder>().ofClass(clientTransactionClass).named("mActivityToken");
    public static final FieldRef lifecycleStateRequestField =
            new FieldRef<>().ofClass(clientTransactionClass).named("mLifecycleStateRequest");
    /**
     * Raw List type, so elements come back unchecked and need casts.
     */
    public static final FieldRef<List> activityCallbacksField =
            new FieldRef<>().ofClass(clientTransactionClass).named("mActivityCallbacks");
}
