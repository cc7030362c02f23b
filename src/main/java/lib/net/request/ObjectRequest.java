package lib.net.request;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A request whose reply data is a list of T.
 */
public abstract class ObjectRequest<T> extends Request<List<T>> {

    @Override
    protected Type getDataType(Type elementType) {
        return new ParameterizedTypeImpl(new Type[]{elementType}, null, List.class);
    }
}
