// Stand-in for the Facebook Login SDK (com.facebook.FacebookException).
package com.facebook;

/**
 * A failed Facebook operation.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
