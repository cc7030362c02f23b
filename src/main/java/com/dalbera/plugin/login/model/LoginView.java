package com.dalbera.plugin.login.model;

import com.dalbera.lib.bean.ErrorBean;

/**
 * The sign-in page: also told when the server refused the sign-in.
 */
public interface LoginView extends LoginCallback {

    void onLoginFail(ErrorBean e);
}
