/*
 * Uses reflection to inject views: inject walks the target's class chain, sets each FindView field
 * to the view with its id, and gives each ViewClick method's views a click listener that calls
 * invoke. Injection must run after the root view exists and before clicks are expected.
 */
package ken.android.view;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wires the {@link ViewClick} methods of an object (its class and superclasses) to the views of a
 * root view and sets its {@link FindView} fields. A missing view is skipped.
 */
public final class ViewInjector {

    private ViewInjector() {
    }

    public static void inject(final Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        // Walks up from the target's own class, so annotated members of its superclasses are
        // covered too.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            // Stops at the first class whose name begins with "android", which includes androidx
            // classes, so framework bases are never scanned.
            if (cls.getName().startsWith("android")) {
                break;
            }
            for (Field field : cls.getDeclaredFields()) {
                FindView find = field.getAnnotation(FindView.class);
                // A field whose view is absent keeps its current value; it is not set to null.
                View view = find == null ? null : root.findViewById(find.value());
                if (view != null) {
                    field.setAccessible(true);
                    try {
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (final Method method : cls.getDeclaredMethods()) {
                ViewClick click = method.getAnnotation(ViewClick.class);
                if (click == null) {
                    continue;
                }
                method.setAccessible(true);
                // One method may serve several ids; each found view gets its own listener.
                for (int id : click.value()) {
                    View view = root.findViewById(id);
                    if (view == null) {
                        continue;
                    }
                    // This replaces any click listener the view already had; if two methods name
                    // the same id, the one processed last wins.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invoke(target, method, v);
                        }
                    });
                }
            }
        }
    }

    /**
     * Calls the handler with the view when it takes one; an exception it throws is rethrown as is.
     */
    static void invoke(Object target, Method method, View view) {
        try {
            // A one-parameter handler gets the clicked view; any other is called with no
            // arguments.
            if (method.getParameterTypes().length == 1) {
                method.invoke(target, view);
            } else {
                method.invoke(target);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // Checked exceptions from the handler are wrapped, since onClick cannot throw them.
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
