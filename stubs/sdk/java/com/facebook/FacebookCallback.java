// Stand-in for the Facebook Login SDK (com.facebook.FacebookCallback).
package com.facebook;

/**
 * Hears the outcome of a Facebook operation.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
