/*
 * Resolves a static method by reflection and calls it, configured through chained builder calls.
 * Each setter stores one field and returns this under a new type parameter, so the result type
 * follows the caller's assignment. The first invoke with a class set looks the method up and
 * caches it, so a later invoke reuses it.
 */
package reflect;

import java.lang.reflect.Method;

/**
 * A handle on a static method, looked up when first used: by name and parameter types, or by name
 * alone where no parameter types are given.
 */
public class StaticMethodRef<T> {
    private Class<?> type;
    private String name;
    private Class<?>[] params;
    private T defaultValue;
    private boolean required = true;
    private Method method;

    public <R> StaticMethodRef<R> inClass(Class<?> type) {
        this.type = type;
        return (StaticMethodRef<R>) this;
    }

    public <R> StaticMethodRef<R> named(String name) {
        this.name = name;
        return (StaticMethodRef<R>) this;
    }

    public <R> StaticMethodRef<R> withParams(Class<?>... params) {
        this.params = params;
        return (StaticMethodRef<R>) this;
    }

    public <R> StaticMethodRef<R> withDefault(R defaultValue) {
        ((StaticMethodRef<R>) this).defaultValue = defaultValue;
        return (StaticMethodRef<R>) this;
    }

    public <R> StaticMethodRef<R> required(boolean required) {
        this.required = required;
        return (StaticMethodRef<R>) this;
    }

    public T invoke(Object... args) {
        if (method == null && type != null) method = ReflectUtils.method(type, name, params);
        // With no method found, ReflectUtils.missing decides the outcome from required,
        // defaultValue, the class and the name.
        if (method == null) return ReflectUtils.missing(required, defaultValue, type, name);
        try {
            return (T) method.invoke(null, args);
        } catch (Throwable e) {
            // Any failure of the call, including an exception thrown by the method itself, is
            // rethrown wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
