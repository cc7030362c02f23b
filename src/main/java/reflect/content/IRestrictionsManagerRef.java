package reflect.content;

import reflect.ReflectUtils;

public final class IRestrictionsManagerRef {

    public static final class Stub {

        /**
         * Nested Stub, found by its binary name with $.
         */
        public static final Class type = ReflectUtils.findClass("android.content.IRestrictionsManager$Stub");
    }

    public static final Class type = ReflectUtils.findClass("android.content.IRestrictionsManager");
}
