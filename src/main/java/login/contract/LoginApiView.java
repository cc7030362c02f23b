package login.contract;

import com.dalbera.android.bean.user.UserLoginBean;

import app.bean.ResultBean;
import login.callback.OnLoginResult;

/**
 * The password sign-in screen: it also reports the outcome to whoever opened it (OnLoginResult).
 */
public interface LoginApiView extends CodeVerifyView, OnLoginResult {

    /**
     * The text of the token field, sent with a provider sign-in.
     */
    String getToken();

    /**
     * Each sign-in reply the screen has shown.
     */
    void requestLogin(ResultBean<UserLoginBean> resultBean);
}
