// Stand-in for the AppNext SDK (com.appnext.core.AppnextError).
package com.appnext.core;

/**
 * A banner's load error, by its message.
 */
public class AppnextError {

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
