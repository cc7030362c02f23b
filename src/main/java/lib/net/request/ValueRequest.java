package lib.net.request;

import java.lang.reflect.Type;

/**
 * A request whose reply data is one T.
 */
public abstract class ValueRequest<T> extends Request<T> {

    @Override
    protected Type getDataType(Type elementType) {
        return elementType;
    }
}
