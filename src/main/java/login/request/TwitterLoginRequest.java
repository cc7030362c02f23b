package login.request;

import com.dalbera.android.bean.user.UserLoginBean;

/**
 * Sign-in with a Twitter session token (userId) and secret.
 */
public class TwitterLoginRequest extends AccountRequest<UserLoginBean> {

    @Override
    public String getUrl() {
        return "user/login/twitter";
    }
}
