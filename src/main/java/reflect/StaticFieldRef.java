package reflect;

import java.lang.reflect.Field;

/** A handle on a static field, looked up by name when first used. */
public class StaticFieldRef<T> {
    private Class<?> type;
    private String name;
    private T defaultValue;
    private boolean required = true;
    private Field field;

    public <R> StaticFieldRef<R> inClass(Class<?> type) {
        this.type = type;
        return (StaticFieldRef<R>) this;
    }

    public <R> StaticFieldRef<R> named(String name) {
        this.name = name;
        return (StaticFieldRef<R>) this;
    }

    public <R> StaticFieldRef<R> withDefault(R defaultValue) {
        ((StaticFieldRef<R>) this).defaultValue = defaultValue;
        return (StaticFieldRef<R>) this;
    }

    public <R> StaticFieldRef<R> required(boolean required) {
        this.required = required;
        return (StaticFieldRef<R>) this;
    }

    /** The field's value, or the default where the platform has no such field. */
    public T get() {
        if (field == null && type != null) field = ReflectUtils.field(type, name);
        if (field == null) return ReflectUtils.missing(required, defaultValue, type, name);
        try {
            return (T) field.get(null);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
