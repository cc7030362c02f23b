// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn). There is no
// Google account here: the result of a sign-in is always a failed task (status 12501, cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Entry point of Google sign-in.
 */
public final class GoogleSignIn {

    /**
     * Status code of a sign-in the user left without an account.
     */
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Task.forException(new ApiException(SIGN_IN_CANCELLED, "Sign-in cancelled"));
    }
}
