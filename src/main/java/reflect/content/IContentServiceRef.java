/*
 * Looks up IContentService and its nested Stub by name, plus an openFile method handle on the
 * interface.
 */
package reflect.content;

import reflect.MethodRef;
import reflect.ReflectUtils;

public final class IContentServiceRef {

    public static final class Stub {

        public static final Class type = ReflectUtils.findClass("android.content.IContentService$Stub");
    }

    public static final Class type = ReflectUtils.findClass("android.content.IContentService");
    /**
     * Named only, with no parameter types.
     */
    public static final MethodRef openFile = new MethodRef<>().inClass(type).named("openFile");
}
