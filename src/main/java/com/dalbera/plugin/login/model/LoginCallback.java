package com.dalbera.plugin.login.model;

/**
 * A sign-in page as its presenter sees it: the sign-in succeeded, and the outcome of the provider
 * (Facebook, Twitter, Google) sign-in that comes before it.
 */
public interface LoginCallback {

    void onLoginSuccess();

    /**
     * The provider signed the user in: its access token and the user's id there.
     */
    void onPublicPlatformSuccess(String accessToken, String uuid);

    void onPublicPlatformFail();

    void onPublicPlatformCancel();
}
