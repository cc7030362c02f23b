// Stand-in for the Facebook Login SDK (com.facebook.login.LoginResult).
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * A successful Facebook sign-in.
 */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
