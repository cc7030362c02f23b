package app.network.callback;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;

/**
 * A request callback that also hears each reply that is not a success, in {@link #onResult}: a
 * failure (e.g. the server's "wrong password") reaches onResult unless onFailure is overridden.
 */
public class ResponseCallback<T> extends RequestCallback<T> {

    /**
     * A reply to report to the user; its msg says what happened.
     */
    public void onResult(ResultBean<T> result) {
    }

    @Override
    public void onFailure(ResultBean<T> result) {
        onResult(result);
    }
}
