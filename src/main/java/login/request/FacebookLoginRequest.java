package login.request;

import com.dalbera.android.bean.user.UserLoginBean;

/**
 * Sign-in with a Facebook access token (userId).
 */
public class FacebookLoginRequest extends AccountRequest<UserLoginBean> {

    @Override
    public String getUrl() {
        return "user/login/facebook";
    }
}
