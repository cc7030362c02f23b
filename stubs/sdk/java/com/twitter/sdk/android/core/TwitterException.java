// Stand-in for Twitter Kit (com.twitter.sdk.android.core.TwitterException).
package com.twitter.sdk.android.core;

/**
 * A failed Twitter Kit operation.
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
