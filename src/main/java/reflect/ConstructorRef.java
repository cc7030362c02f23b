package reflect;

import java.lang.reflect.Constructor;

/** A handle on a constructor, looked up by its parameter types (none if not given) when first used. */
public class ConstructorRef<T> {
    private Class<?> type;
    private Class<?>[] params = new Class<?>[0];
    private Constructor<?> constructor;

    public <R> ConstructorRef<R> inClass(Class<?> type) {
        this.type = type;
        return (ConstructorRef<R>) this;
    }

    public <R> ConstructorRef<R> withParams(Class<?>... params) {
        this.params = params;
        return (ConstructorRef<R>) this;
    }

    public T newInstance(Object... args) {
        if (constructor == null && type != null) constructor = ReflectUtils.constructor(type, params);
        if (constructor == null) throw new IllegalStateException("No constructor in " + type);
        try {
            return (T) constructor.newInstance(args);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
