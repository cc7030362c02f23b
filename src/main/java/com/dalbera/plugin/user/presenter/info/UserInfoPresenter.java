package com.dalbera.plugin.user.presenter.info;

import android.text.TextUtils;

import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.plugin.user.model.info.UserInfoView;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import app.presenter.ProgressListener;
import app.startup2.ImageUploader;
import login.impl.UserManager2;
import login.request.UserInfoRequest;
import login.request.UserUpdateRequest;

/**
 * The profile page: reloads the signed-in user's profile from the server (the page follows it
 * through UserInfoObserverHelper) and changes the avatar: the picked picture is uploaded, then
 * its stored name is saved as the head icon.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    /**
     * Upload kind of ImageUploader for pictures.
     */
    public static final int UPLOAD_IMAGE = 1;

    @Override
    public void loadData() {
        if (!UserManager2.getInstance().isLogin()) {
            return;
        }
        sendRequest(new UserInfoRequest(), new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(ResultBean<UserInfoBean> result) {
                UserManager2.getInstance().setUserInfo(result.data);
            }
        });
    }

    public void updateAvatar(List<String> paths) {
        if (paths == null || paths.isEmpty() || TextUtils.isEmpty(paths.get(0))) {
            return;
        }
        final List<String> keys = new ArrayList<>();
        showLoadingMessage(R.string.playmods_dlg_loading_avatar_upload);
        ImageUploader.prepareUploadTokens(paths.subList(0, 1), keys, UPLOAD_IMAGE, null, new ProgressListener() {
            @Override
            public void onFloat(int action, float total) {
            }

            @Override
            public void onRange(int action, float point, float range) {
            }

            @Override
            public void onArgs(int action, Object[] args) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        saveHeadIcon(keys.isEmpty() ? "" : keys.get(0));
                    }
                });
            }

            @Override
            public void onText(int action, final String text) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        EventTracker.getInstance().showToast(text);
                    }
                });
            }
        });
    }

    private void saveHeadIcon(String fileKey) {
        if (TextUtils.isEmpty(fileKey)) {
            hideLoading();
            EventTracker.getInstance().showToast(R.string.playmods_toast_update_fail);
            return;
        }
        UserUpdateRequest request = new UserUpdateRequest();
        request.setHeadIcon(fileKey);
        sendRequest(request, new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(ResultBean<UserInfoBean> result) {
                hideLoading();
                UserManager2.getInstance().setUserInfo(result.data);
                EventTracker.getInstance().showToast(R.string.playmods_toast_update_success);
            }

            @Override
            public void onFailure(ResultBean<UserInfoBean> result) {
                hideLoading();
                EventTracker.getInstance().showToast(R.string.playmods_toast_update_fail);
            }
        });
    }
}
