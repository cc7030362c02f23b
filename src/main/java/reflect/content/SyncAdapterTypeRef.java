/*
 * Holds two constructor handles for SyncAdapterType that differ by one trailing String.
 */
package reflect.content;

import android.content.SyncAdapterType;

import reflect.ConstructorRef;

public final class SyncAdapterTypeRef {

    public static final Class type = SyncAdapterType.class;
    /**
     * Eight parameters: two Strings, four booleans, then two Strings.
     */
    public static final ConstructorRef<SyncAdapterType> constructor = new ConstructorRef<SyncAdapterType>().inClass(type).withParams(
            String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class,
            String.class);
    /**
     * Seven parameters: the same as constructor without the final String.
     */
    public static final ConstructorRef<SyncAdapterType> legacyConstructor = new ConstructorRef<SyncAdapterType>().inClass(type).withParams(
            String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class);
}
