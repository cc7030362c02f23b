/*
 * Holds a handle for IntentSender's mTarget field, looked up by name.
 */
package reflect.content;

import android.content.IntentSender;

import reflect.FieldRef;

public final class IntentSenderRef {

    public static final Class type = IntentSender.class;
    public static final FieldRef target = new FieldRef<>().inClass(type).named("mTarget");
}
