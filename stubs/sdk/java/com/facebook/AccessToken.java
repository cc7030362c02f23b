// Stand-in for the Facebook Login SDK (com.facebook.AccessToken). There is no Facebook account
// here: no token exists unless a caller sets one with setCurrentAccessToken.
package com.facebook;

/**
 * The token of a signed-in Facebook user.
 */
public class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }
}
