/*
 * Looks up the IClipboard interface by its fully qualified name.
 */
package reflect.content;

import reflect.ReflectUtils;

public final class IClipboardRef {

    public static final Class type = ReflectUtils.findClass("android.content.IClipboard");
}
