package common.base.core.listener;

import java.lang.reflect.Type;

/**
 * Receives the type arguments that GenericTypeHelper finds, one call per argument.
 */
public interface OnTypeListener {

    void onType(Type type);
}
