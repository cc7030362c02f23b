/*
 * Holds handles for StorageStats's codeBytes and dataBytes fields and for its constructor.
 */
package reflect.usage;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;

import reflect.ConstructorRef;
import reflect.FieldRef;

@TargetApi(26)
public final class StorageStatsRef {

    public static final Class type = StorageStats.class;
    public static final FieldRef codeBytes = new FieldRef<>().inClass(type).named("codeBytes");
    /**
     * No withParams call is made, unlike SyncInfoRef's constructor, so no parameter types are
     * given.
     */
    public static final ConstructorRef constructor = new ConstructorRef<>().inClass(type);
    public static final FieldRef dataBytes = new FieldRef<>().inClass(type).named("dataBytes");
}
