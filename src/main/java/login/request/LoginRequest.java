package login.request;

import com.dalbera.android.bean.user.UserLoginBean;

/**
 * E-mail and password sign-in; replies the user and the session token.
 */
public class LoginRequest extends AccountRequest<UserLoginBean> {

    @Override
    public String getUrl() {
        return "user/login";
    }
}
