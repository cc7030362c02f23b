package app.callback;

import java.lang.reflect.Type;

/**
 * Receives a type argument resolved from a class's generic superclass.
 */
public interface TypeCallback {

    void onTypeResolved(Type type);
}
