package common.base.core.tools.reflect;

import common.base.core.listener.OnTypeListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the concrete type arguments that a class and its superclasses pass to their generic
 * superclasses, e.g. the binding class in {@code class GameHolder extends BaseNewHolder<Game,
 * GameBinding>}.
 */
public class GenericTypeHelper {

    /**
     * Reports each type argument that names a class, walking from the topmost generic superclass
     * down to {@code clazz}, so the arguments closest to {@code clazz} come last. A parameterized
     * argument is reported as its raw class; type variables and wildcards are skipped.
     */
    public static void findTypes(Class<?> clazz, OnTypeListener listener) {
        List<Type> found = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
            // Inserted at the front per level, keeping each level's own argument order.
            List<Type> level = new ArrayList<>();
            for (Type arg : args) {
                if (arg instanceof Class) {
                    level.add(arg);
                } else if (arg instanceof ParameterizedType) {
                    level.add(((ParameterizedType) arg).getRawType());
                }
            }
            found.addAll(0, level);
        }
        for (Type type : found) {
            listener.onType(type);
        }
    }

    /**
     * The class argument closest to {@code clazz} that is {@code base} or a subclass of it, or
     * null when there is none.
     */
    public static <B> Class<? extends B> findType(Class<?> clazz, final Class<B> base) {
        final List<Class<? extends B>> result = new ArrayList<>();
        findTypes(clazz, new OnTypeListener() {
            @Override
            public void onType(Type type) {
                Class<?> c = (Class<?>) type;
                if (base.isAssignableFrom(c)) {
                    result.add(c.asSubclass(base));
                }
            }
        });
        return result.isEmpty() ? null : result.get(result.size() - 1);
    }
}
