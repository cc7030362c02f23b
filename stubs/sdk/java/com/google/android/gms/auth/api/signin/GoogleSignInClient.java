// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInClient).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Gives the intent that opens the Google account picker.
 */
public class GoogleSignInClient {

    /**
     * Action of the account picker of Google Play services.
     */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    /**
     * The picker is part of Google Play services, which is absent here: nothing answers this
     * intent, and its result (if any) carries no account.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms");
    }
}
