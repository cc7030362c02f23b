package com.dalbera.plugin.user.model.info;

import com.dalbera.android.bean.user.UserInfoBean;

/**
 * The profile page: shows the signed-in user's profile whenever it changes.
 */
public interface UserInfoView {

    void onUpdateUserInfo(UserInfoBean bean);
}
