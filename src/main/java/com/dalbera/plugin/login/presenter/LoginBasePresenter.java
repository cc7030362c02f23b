package com.dalbera.plugin.login.presenter;

import android.text.TextUtils;

import com.dalbera.plugin.login.model.LoginCallback;

import app.login.threepart.ThreePartLoginResultListener;
import app.paging.BasePresenter;
import login.data.LoginInfo;
import login.fragment.LoginFragmentHelper;

/**
 * Provider sign-in of the sign-in pages: opens the provider's sign-in (SocialLoginFragment; type 3
 * Facebook, 4 Twitter, 5 Google) and hands the outcome to the page and to
 * {@link #onPlatformLogin}, where a subclass signs in to the server with it.
 */
public class LoginBasePresenter<V extends LoginCallback> extends BasePresenter<V> {

    public static final int TYPE_FACEBOOK = 3;
    public static final int TYPE_TWITTER = 4;
    public static final int TYPE_GOOGLE = 5;

    public void loginWithFacebook() {
        startPlatformLogin(TYPE_FACEBOOK);
    }

    public void loginWithTwitter() {
        startPlatformLogin(TYPE_TWITTER);
    }

    public void loginWithGoogle() {
        startPlatformLogin(TYPE_GOOGLE);
    }

    public void startPlatformLogin(final int type) {
        LoginFragmentHelper.showLoginFragment(activity, type, false, new ThreePartLoginResultListener.ThreePartLoginResultStub() {
            @Override
            public void onResult(final LoginInfo info) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String token = TextUtils.isEmpty(info.token) ? info.account : info.token;
                        view.onPublicPlatformSuccess(token, info.openId);
                        onPlatformLogin(type, info);
                    }
                });
            }

            @Override
            public void onCancel2() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onPublicPlatformCancel();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onPublicPlatformFail();
                    }
                });
            }
        });
    }

    /**
     * The provider signed the user in; the base does no more.
     */
    public void onPlatformLogin(int type, LoginInfo info) {
    }
}
