package app.net.util;

import java.lang.reflect.Type;

import app.callback.TypeCallback;
import common.base.core.listener.OnTypeListener;
import common.base.core.tools.reflect.GenericTypeHelper;

/**
 * Reports the concrete type arguments that a class and its superclasses give their generic
 * superclasses, e.g. the presenter and binding classes of a fragment.
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /**
     * Hands every type argument that names a class to the callback, the farthest superclass's
     * first, so when several levels name a class for the same role the one nearest to
     * {@code type} comes last (see {@link GenericTypeHelper#findTypes}).
     */
    public static void resolve(Class<?> type, final TypeCallback callback) {
        if (type == null || callback == null) return;
        GenericTypeHelper.findTypes(type, new OnTypeListener() {
            @Override
            public void onType(Type t) {
                callback.onTypeResolved(t);
            }
        });
    }
}
