// Stand-in for Twitter Kit (com.twitter.sdk.android.core.Result).
package com.twitter.sdk.android.core;

/**
 * The value a successful Twitter Kit operation gives.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
