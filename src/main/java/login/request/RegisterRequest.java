package login.request;

import com.dalbera.android.bean.user.UserLoginBean;

/**
 * Sign-up with an e-mail, its verification code and a password; replies the new, signed-in user.
 */
public class RegisterRequest extends AccountRequest<UserLoginBean> {

    @Override
    public String getUrl() {
        return "user/register";
    }
}
