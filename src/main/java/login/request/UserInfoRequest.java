/*
 * Asks the server for the signed-in user's profile, replied as a UserInfoBean.
 */
package login.request;

import com.dalbera.android.bean.user.UserInfoBean;

import lib.net.request.ValueRequest;

/**
 * The signed-in user's profile.
 */
public class UserInfoRequest extends ValueRequest<UserInfoBean> {

    @Override
    public String getUrl() {
        return "user/info";
    }
}
