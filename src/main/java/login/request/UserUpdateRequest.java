package login.request;

import com.dalbera.android.bean.user.UserInfoBean;

import lib.net.request.ValueRequest;

/**
 * Changes fields of the signed-in user's profile; the reply is the whole updated profile. Only the
 * fields set are sent.
 */
public class UserUpdateRequest extends ValueRequest<UserInfoBean> {

    @Override
    public String getUrl() {
        return "user/update";
    }

    public void setNickName(String nickName) {
        params.nickName = nickName;
    }

    /**
     * The stored name (file key) of an uploaded picture.
     */
    public void setHeadIcon(String headIcon) {
        params.headIcon = headIcon;
    }
}
