package app.net.sender;

import app.net.callback.RequestCallback;
import lib.net.request.ValueRequest;

/**
 * Sends a request to a path of the app's server; the callback hears the reply.
 */
public class RequestSender {

    public static void send(String url, RequestCallback callback) {
        ValueRequest request = new ValueRequest() {
        };
        request.setUrl(url);
        request.execute(callback);
    }
}
