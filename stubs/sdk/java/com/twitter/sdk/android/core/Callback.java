// Stand-in for Twitter Kit (com.twitter.sdk.android.core.Callback).
package com.twitter.sdk.android.core;

/**
 * Hears the outcome of a Twitter Kit operation.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
