package lib.net.request;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bean.ResultBean;
import app.crypto.Logger;
import app.net.callback.RequestCallback;
import app.util.UrlHelper;
import login.impl.UserManager2;

/**
 * One call to the app's server: posts the request's parameters, with the signed-in user's token
 * as "token", as a form to UrlHelper.getBaseUrl() + getUrl() on a background thread, parses the
 * {code, msg, data} reply into a ResultBean and reports it to the callback on the main thread.
 * Calls go out one at a time, so replies come back in the order the requests were made (a
 * game's follow status asked at sign-in can't land after the follow sent next). Code 200 is
 * success.
 */
public abstract class Request<T> {

    public static final int CODE_SUCCESS = 200;
    /**
     * Reported when the server can't be reached or its reply can't be read.
     */
    public static final int CODE_NETWORK_ERROR = -1;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * This request's own parameters; subclasses write them as RequestParams.x or params.x.
     */
    public final RequestParams RequestParams = new RequestParams();
    public final RequestParams params = RequestParams;

    public String apiUrl;
    private RequestCallback<T> callback;
    private Context context;

    /**
     * The path relative to the server's base address.
     */
    public String getUrl() {
        return apiUrl;
    }

    public void setUrl(String url) {
        this.apiUrl = url;
    }

    public void setAction(String action) {
        setUrl(action);
    }

    public Request<T> setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The page the reply belongs to: the callback is dropped once that Activity is finishing.
     */
    public Request<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    public RequestCallback<T> getCallback() {
        return callback;
    }

    public void execute(RequestCallback<T> callback) {
        setCallback(callback);
        execute();
    }

    public void execute() {
        start();
    }

    /**
     * Sends the request; the callback hears onStart at once and the outcome later.
     */
    public void start() {
        final RequestCallback<T> cb = callback;
        if (cb != null) {
            cb.onStart();
        }
        final String path = getUrl();
        final Map<String, String> form = params.toMap();
        if (UserManager2.getInstance().isLogin()) {
            form.put("token", UserManager2.getInstance().getUserToken());
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final ResultBean<T> result = send(path, form);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(cb, result);
                    }
                });
            }
        });
    }

    /**
     * The type of the reply's data field; the subclasses wrap their element type.
     */
    protected abstract Type getDataType(Type elementType);

    private ResultBean<T> send(String path, Map<String, String> form) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(UrlHelper.getBaseUrl() + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return error(CODE_NETWORK_ERROR, "HTTP " + connection.getResponseCode());
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                text = bytes.toString("UTF-8");
            }
            Type type = new ParameterizedTypeImpl(new Type[]{getDataType(elementType())}, null, ResultBean.class);
            ResultBean<T> result = JSON.parseObject(text, type);
            return result != null ? result : error(CODE_NETWORK_ERROR, "empty reply");
        } catch (Exception e) {
            Logger.error("Request", path, e);
            return error(CODE_NETWORK_ERROR, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static <T> ResultBean<T> error(int code, String msg) {
        ResultBean<T> result = new ResultBean<>();
        result.code = code;
        result.msg = msg;
        return result;
    }

    private void deliver(RequestCallback<T> cb, ResultBean<T> result) {
        if (result.code != CODE_SUCCESS) {
            onFailure(result.code, result.msg);
        }
        if (cb == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (result.code != CODE_SUCCESS) {
            cb.onError(result);
        } else if (isEmpty(result.data)) {
            cb.onEmpty(result);
        } else {
            cb.onSuccess(result);
        }
        cb.onFinish(result);
    }

    /**
     * Hears every failure of this request before its callback does.
     */
    public void onFailure(int code, String msg) {
    }

    /**
     * Null data, an empty list or an empty page.
     */
    protected boolean isEmpty(Object data) {
        if (data == null) {
            return true;
        }
        if (data instanceof java.util.Collection) {
            return ((java.util.Collection<?>) data).isEmpty();
        }
        if (data instanceof com.dalbera.lib.bean.ArrayDataBean) {
            java.util.List<?> list = ((com.dalbera.lib.bean.ArrayDataBean<?>) data).list;
            return list == null || list.isEmpty();
        }
        return false;
    }

    /**
     * The type argument given to ValueRequest, ObjectRequest or ListRequest by this request's class,
     * directly or through a generic base such as AccountRequest<T>.
     */
    private Type elementType() {
        Class<?> c = getClass();
        // What each type variable met on the way up stands for, e.g. AccountRequest's T.
        java.util.Map<Type, Type> given = new java.util.HashMap<>();
        while (c != null && c.getSuperclass() != null) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = c.getSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                for (int i = 0; i < args.length; i++) {
                    given.put(raw.getTypeParameters()[i], given.getOrDefault(args[i], args[i]));
                }
            }
            if (raw == ValueRequest.class || raw == ObjectRequest.class || raw == ListRequest.class) {
                Type arg = given.get(raw.getTypeParameters()[0]);
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
                break;
            }
            c = raw;
        }
        return Object.class;
    }
}
