package login.request;

import com.dalbera.android.bean.user.UserLoginBean;

/**
 * Sign-in with a Google account id (email) and ID token (userId).
 */
public class GoogleLoginRequest extends AccountRequest<UserLoginBean> {

    @Override
    public String getUrl() {
        return "user/login/google";
    }
}
