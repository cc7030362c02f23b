/*
 * Gathers handles for reaching ClipboardManager's service object: a static getService method, the
 * instance field mService and the static field sService.
 */
package reflect.content;

import android.content.ClipboardManager;
import android.os.IInterface;

import reflect.FieldRef;
import reflect.StaticFieldRef;
import reflect.StaticMethodRef;

public final class ClipboardManagerRef {

    public static final Class type = ClipboardManager.class;
    /**
     * getService and sService are built with required(false), while mService is not.
     */
    public static final StaticMethodRef<IInterface> getService = new StaticMethodRef<IInterface>().inClass(type).named("getService").required(false);
    public static final FieldRef<Object> mService = new FieldRef<Object>().inClass(type).named("mService");
    public static final StaticFieldRef<Object> sService = new StaticFieldRef<Object>().inClass(type).named("sService").required(false);
}
