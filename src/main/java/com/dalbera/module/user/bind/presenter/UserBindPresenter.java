package com.dalbera.module.user.bind.presenter;

import com.dalbera.android.bean.user.UserInfoBean;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import login.impl.UserManager2;
import login.request.UserInfoRequest;

/**
 * Presenter of a screen that shows the signed-in user: each load draws the stored profile at once,
 * then reloads it from the server, which redraws it through {@link UserManager2}'s observers.
 */
public class UserBindPresenter<V extends UserManager2.UserObserver> extends BasePresenter<V> {

    @Override
    public void loadData() {
        view.refreshUserInfo();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Stops the view hearing profile changes.
     */
    public void releaseResources() {
        UserManager2.getInstance().removeObserver(view);
    }
}
