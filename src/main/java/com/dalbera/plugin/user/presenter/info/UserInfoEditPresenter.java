package com.dalbera.plugin.user.presenter.info;

import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.model.info.UserInfoEditView;

import net.playmods.R;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import login.impl.UserManager2;
import login.request.UserUpdateRequest;

/**
 * The profile field editor: which field (argument "edit_flag", 2 = nickname) and saving it.
 */
public class UserInfoEditPresenter extends BasePresenter<UserInfoEditView> {

    /**
     * Read from the arguments each time, since the page asks for it before the presenter's init.
     */
    public int getEditFlag() {
        return arguments == null ? 0 : arguments.getInt("edit_flag");
    }

    /**
     * Saves the nickname; the page closes once the server took it.
     */
    public void updateNickName(String nickName) {
        UserUpdateRequest request = new UserUpdateRequest();
        request.setNickName(nickName.trim());
        sendRequest(request, new RequestCallback<UserInfoBean>() {
            @Override
            public void onStart() {
                showLoadingMessage(R.string.playmods_dlg_loading_commit);
            }

            @Override
            public void onSuccess(ResultBean<UserInfoBean> result) {
                UserManager2.getInstance().setUserInfo(result.data);
                view.updateUserInfoResult(LibApplication.instance.getString(R.string.playmods_toast_update_success));
                closeView();
            }

            @Override
            public void onFailure(ResultBean<UserInfoBean> result) {
                String reason = result != null && result.msg != null && !result.msg.isEmpty() ? result.msg
                        : LibApplication.instance.getString(R.string.playmods_toast_update_fail);
                view.updateUserInfoResult(reason);
            }
        });
    }
}
