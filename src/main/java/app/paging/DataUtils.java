package app.paging;

import com.dalbera.lib.bean.ArrayDataBean;

import java.util.Collection;

import app.bean.ResultBean;
import lib.net.request.Request;

/**
 * Checks on server results: a result succeeded when its code is {@link Request#CODE_SUCCESS};
 * it is valid when it also carries data, and a list or page of data must hold items.
 */
public final class DataUtils {

    private DataUtils() {
    }

    public static boolean isSuccess(ResultBean<?> result) {
        return result != null && result.code == Request.CODE_SUCCESS;
    }

    /**
     * Succeeded with data; a list or a page must not be empty.
     */
    public static boolean isValid(ResultBean<?> result) {
        if (!isSuccess(result) || result.data == null) {
            return false;
        }
        if (result.data instanceof Collection) {
            return !((Collection<?>) result.data).isEmpty();
        }
        if (result.data instanceof ArrayDataBean) {
            return hasItems(((ArrayDataBean<?>) result.data).list);
        }
        return true;
    }

    public static boolean isResultValid(ResultBean<?> result) {
        return isValid(result);
    }

    /**
     * A list result with items.
     */
    public static boolean hasListData(ResultBean<?> result) {
        return isValid(result);
    }

    /**
     * A page result with items.
     */
    public static boolean hasArrayData(ResultBean<?> result) {
        return isValid(result);
    }

    public static boolean hasItems(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return hasItems(list);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return !hasItems(list);
    }
}
