/*
 * Keeps two handles for IIntentReceiver's performReceive that differ only in their number of
 * parameters.
 */
package reflect.content;

import android.content.Intent;
import android.os.Bundle;

import reflect.MethodRef;
import reflect.ReflectUtils;

public final class IIntentReceiverRef {

    public static final Class type = ReflectUtils.findClass("android.content.IIntentReceiver");
    /**
     * Seven parameters, ending in the int that the six-parameter performReceiveShort lacks.
     */
    public static final MethodRef<Void> performReceive = new MethodRef<Void>().inClass(type).named(
            "performReceive").withParams(Intent.class, Integer.TYPE, String.class, Bundle.class, Boolean.TYPE, Boolean.TYPE,
            Integer.TYPE);
    /**
     * Same name with the last int dropped, and left untyped, unlike performReceive's
     * MethodRef<Void>.
     */
    public static final MethodRef performReceiveShort =
            new MethodRef<>()
                    .inClass(type).named(
                            "performReceive").withParams(Intent.class, Integer.TYPE, String.class, Bundle.class, Boolean.TYPE,
                            Boolean.TYPE);
}
