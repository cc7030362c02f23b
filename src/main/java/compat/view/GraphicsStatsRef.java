/*
 * Looks up android.view.IGraphicsStats and its nested Stub class by binary name.
 */
package compat.view;

import reflect.ReflectUtils;

public final class GraphicsStatsRef {

    public static final Class clazz = ReflectUtils.findClass("android.view.IGraphicsStats");

    public static final class GraphicsStatsStub {

        public static final Class clazz = ReflectUtils.findClass("android.view.IGraphicsStats$Stub");

    }

}
