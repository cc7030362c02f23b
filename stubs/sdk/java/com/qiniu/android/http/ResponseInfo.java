// Stand-in for the Qiniu upload SDK (com.qiniu.android.http.ResponseInfo).
package com.qiniu.android.http;

/**
 * The outcome of one upload: the status code (HTTP, or one of the negative SDK codes) and the
 * error text.
 */
public class ResponseInfo {

    public static final int ZeroSizeFile = -6;
    public static final int InvalidToken = -5;
    public static final int InvalidArgument = -4;
    public static final int InvalidFile = -3;
    public static final int Cancelled = -2;
    public static final int NetworkError = -1;
    public static final int CannotConnectToHost = -1004;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == Cancelled;
    }

    public boolean isNetworkBroken() {
        return statusCode == NetworkError || statusCode == CannotConnectToHost;
    }

    public boolean isServerError() {
        return (statusCode >= 500 && statusCode < 600 && statusCode != 579) || statusCode == 996;
    }

    /**
     * True when the answer came from something other than the storage service.
     */
    public boolean isNotQiniu() {
        return statusCode < 500 && statusCode >= 200 && !isOK();
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
