/*
 * Holds a handle for SyncInfo's constructor, declared with an empty parameter list through
 * withParams().
 */
package reflect.content;

import android.content.SyncInfo;

import reflect.ConstructorRef;

public final class SyncInfoRef {

    public static final Class type = SyncInfo.class;
    public static final ConstructorRef constructor = new ConstructorRef<>().inClass(type).withParams();
}
