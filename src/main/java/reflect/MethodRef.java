/*
 * Calls a method found by reflection, set up by chained inClass, named and optional withParams,
 * withDefault and required calls. The Method is searched on the class and its superclasses and
 * cached. Without withParams, the first declared method of that name is taken, whichever overload
 * that is.
 */
package reflect;

import java.lang.reflect.Method;

/**
 * A handle on an instance method, looked up when first used: by name and parameter types, or by
 * name alone where no parameter types are given.
 */
public class MethodRef<T> {
    private Class<?> type;
    private String name;
    private Class<?>[] params;
    private T defaultValue;
    private boolean required = true;
    private Method method;

    public <R> MethodRef<R> inClass(Class<?> type) {
        this.type = type;
        return (MethodRef<R>) this;
    }

    public <R> MethodRef<R> named(String name) {
        this.name = name;
        return (MethodRef<R>) this;
    }

    public <R> MethodRef<R> withParams(Class<?>... params) {
        this.params = params;
        return (MethodRef<R>) this;
    }

    public <R> MethodRef<R> withDefault(R defaultValue) {
        ((MethodRef<R>) this).defaultValue = defaultValue;
        return (MethodRef<R>) this;
    }

    public <R> MethodRef<R> required(boolean required) {
        this.required = required;
        return (MethodRef<R>) this;
    }

    public T invoke(Object target, Object... args) {
        if (method == null && type != null) method = ReflectUtils.method(type, name, params);
        // Returns the default, or throws when required with no default; for example,
        // required(false) with no default returns null.
        if (method == null) return ReflectUtils.missing(required, defaultValue, type, name);
        try {
            // Any failure of the call, including an exception the method itself throws, is
            // rethrown wrapped in an IllegalStateException.
            return (T) method.invoke(target, args);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
