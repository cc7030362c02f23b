package app.net.callback;

import app.bean.ResultBean;

/**
 * Hears one request's outcome on the main thread: onStart, then onSuccess, onEmpty or onError,
 * then onFinish. onError passes on to onFailure and onEmpty to onSuccess unless overridden.
 */
public class RequestCallback<T> {

    public void onStart() {
    }

    public void onSuccess(ResultBean<T> result) {
    }

    /**
     * The empty reply goes on with the code of a page built here (0), so that DataUtils.isSuccess
     * tells it from a reply that carries items.
     */
    public void onEmpty(ResultBean<T> result) {
        result.code = 0;
        onSuccess(result);
    }

    public void onError(ResultBean<T> result) {
        onFailure(result);
    }

    public void onFailure(ResultBean<T> result) {
    }

    public void onFinish(ResultBean<T> result) {
    }
}
