package lib.net.request;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.dalbera.lib.bean.ArrayDataBean;

import java.lang.reflect.Type;

/**
 * A request for one page of T: currentPage, list, totalCount, totalPage and hasNext.
 */
public abstract class ListRequest<T> extends Request<ArrayDataBean<T>> {

    public void setPage(int page) {
        params.page = String.valueOf(page);
    }

    public void setPageSize(int pageSize) {
        params.pageSize = String.valueOf(pageSize);
    }

    @Override
    protected Type getDataType(Type elementType) {
        return new ParameterizedTypeImpl(new Type[]{elementType}, null, ArrayDataBean.class);
    }
}
