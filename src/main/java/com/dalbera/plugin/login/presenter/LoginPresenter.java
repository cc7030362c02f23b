/*
 * Finishes a provider sign-in against the server. The base presenter calls onPlatformLogin after
 * the page has the provider's token; it builds the request for that provider type and sends it. On
 * a usable answer it stores the account, tells the page, runs the action LoginHelper holds and
 * closes the page; any other answer reaches the page as onLoginFail with the server's code and
 * message.
 */
package com.dalbera.plugin.login.presenter;

import android.text.TextUtils;

import com.dalbera.android.bean.user.UserLoginBean;
import com.dalbera.lib.bean.ErrorBean;
import com.dalbera.plugin.login.helper.LoginHelper;
import com.dalbera.plugin.login.model.LoginView;

import net.playmods.R;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import login.data.LoginInfo;
import login.impl.UserManager2;
import login.request.AccountRequest;
import login.request.FacebookLoginRequest;
import login.request.GoogleLoginRequest;
import login.request.TwitterLoginRequest;

/**
 * The sign-in page: after the provider sign-in, signs in to the server with what the provider
 * gave (as the app's main sign-in page does), keeps the account, runs the action that waited for
 * the sign-in and closes the page.
 */
public class LoginPresenter extends LoginBasePresenter<LoginView> {

    @Override
    public void onPlatformLogin(int type, LoginInfo info) {
        AccountRequest<UserLoginBean> request;
        // Type 3 sends the provider token and type 4 the account and avatar fields; every other
        // type, 5 or not, builds the Google request.
        if (type == TYPE_FACEBOOK) {
            request = new FacebookLoginRequest();
            request.setUserId(info.token);
        } else if (type == TYPE_TWITTER) {
            request = new TwitterLoginRequest();
            request.setUserId(info.account);
            request.setSecret(info.avatar);
        } else {
            request = new GoogleLoginRequest();
            request.setEmail(info.openId);
            request.setUserId(info.nickname);
        }
        sendRequest(request, new RequestCallback<UserLoginBean>() {
            @Override
            public void onStart() {
                showLoadingMessage(R.string.playmods_190_dlg_goto_login);
            }

            @Override
            public void onSuccess(ResultBean<UserLoginBean> result) {
                // A success reply with no data or an empty userId counts as refused, so nothing is
                // saved and the page stays open.
                if (result.data == null || TextUtils.isEmpty(result.data.userId)) {
                    view.onLoginFail(new ErrorBean(result.code, result.msg));
                    return;
                }
                // The account is saved before the page and the waiting action run, so both see the
                // signed-in user; closeView comes last.
                UserManager2.getInstance().saveLogin(result.data);
                view.onLoginSuccess();
                LoginHelper.getInstance().onLoginSuccess();
                closeView();
            }

            @Override
            public void onFailure(ResultBean<UserLoginBean> result) {
                view.onLoginFail(new ErrorBean(result.code, result.msg));
            }
        });
    }
}
