package reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Looks up classes and members by name, hidden ones included; the handles (FieldRef, MethodRef,
 * ...) find their member through it when first used.
 */
public final class ReflectUtils {

    /** The class of that name, or null where the platform has none. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Copies the instance fields declared on type from source into target. */
    public static void copyFields(Object source, Object target, Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                field.set(target, field.get(source));
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void setField(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field declared on type or a superclass, or null. */
    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /** The method declared on type or a superclass; with params null, the first of that name. */
    static Method method(Class<?> type, String name, Class<?>[] params) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.getName().equals(name)
                            && (params == null || Arrays.equals(method.getParameterTypes(), params))) {
                        method.setAccessible(true);
                        return method;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    static Constructor<?> constructor(Class<?> type, Class<?>[] params) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor(params);
            constructor.setAccessible(true);
            return constructor;
        } catch (Throwable e) {
            return null;
        }
    }

    /** What a handle answers when its member is missing: its default, unless it is required. */
    static <T> T missing(boolean required, T defaultValue, Class<?> type, String name) {
        if (required && defaultValue == null) {
            throw new IllegalStateException("No " + name + " in " + type);
        }
        return defaultValue;
    }
}
