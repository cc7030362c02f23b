/*
 * Looks up the IContentProvider interface by its fully qualified name.
 */
package reflect.content;

import reflect.ReflectUtils;

public final class IContentProviderRef {

    public static final Class type = ReflectUtils.findClass("android.content.IContentProvider");
}
