/*
 * Reads and writes a field found by reflection, set up by chained inClass and named calls, with
 * optional withDefault and required calls. The Field is searched on the class and its superclasses
 * and cached once it is found. If the field is missing, get returns the default or throws.
 */
package reflect;

import java.lang.reflect.Field;

/** A handle on an instance field, looked up by name when first used. */
public class FieldRef<T> {
    private Class<?> type;
    private String name;
    private T defaultValue;
    private boolean required = true;
    private Field field;

    public <R> FieldRef<R> inClass(Class<?> type) {
        this.type = type;
        return (FieldRef<R>) this;
    }

    public <R> FieldRef<R> named(String name) {
        this.name = name;
        return (FieldRef<R>) this;
    }

    public <R> FieldRef<R> withDefault(R defaultValue) {
        ((FieldRef<R>) this).defaultValue = defaultValue;
        return (FieldRef<R>) this;
    }

    public <R> FieldRef<R> required(boolean required) {
        this.required = required;
        return (FieldRef<R>) this;
    }

    private Field field() {
        // Only a found Field is cached, so a missing field is looked up again on every call.
        if (field == null && type != null) field = ReflectUtils.field(type, name);
        return field;
    }

    public T get(Object target) {
        if (field() == null) return ReflectUtils.missing(required, defaultValue, type, name);
        try {
            return (T) field.get(target);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object target, Object value) {
        if (field() == null) {
            // Passes null as the default, so a missing required field throws here and a missing
            // optional one makes set do nothing.
            ReflectUtils.missing(required, null, type, name);
            return;
        }
        try {
            field.set(target, value);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
