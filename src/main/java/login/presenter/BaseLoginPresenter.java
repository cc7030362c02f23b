/*
 * Base for sign-in presenters: keeps the attached view in model and provides loginCallback, a
 * shared handler for login replies. A reply whose data is missing or has an empty userId is routed
 * to onResult, which dismisses the dialog and shows the server message. A reply with a user id is
 * saved through UserManager2, passed to the onLoginSuccess hook, and then the activity finishes.
 * Subclasses override the hooks onLoginSuccess, onLoginError, onLoginCancel and showLoginMessage.
 */
package login.presenter;

import android.text.TextUtils;

import com.dalbera.android.bean.user.UserLoginBean;
import net.playmods.R;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.paging.BasePresenter;
import app.presenter.ListPresenter;
import app.network.callback.ResponseCallback;
import login.impl.UserManager2;

public abstract class BaseLoginPresenter<AbstractLoginModel extends ListPresenter> extends BasePresenter<AbstractLoginModel> {

    /**
     * The screen, under the name the sign-in presenters use (the same object as view).
     */
    public AbstractLoginModel model;

    @Override
    public void setView(AbstractLoginModel view) {
        super.setView(view);
        // model stays null until setView runs, so the callbacks below depend on the view being
        // attached before any reply arrives.
        this.model = view;
    }

    public ResponseCallback<UserLoginBean> loginCallback = new ResponseCallback<UserLoginBean>(){

        @Override
        public void onResult(ResultBean<UserLoginBean> bean) {
            super.onResult(bean);
            CacheManager.getInstance().dismissDialog(activity);
            showLoginMessage(bean);
        }

        @Override
        public void onSuccess(ResultBean<UserLoginBean> bean) {
            super.onSuccess(bean);
            // A successful reply can still lack a user; data with no userId is handled like an
            // error, so no login without an id is saved.
            if (bean.data == null || TextUtils.isEmpty(bean.data.userId)) {
                onResult(bean);
            } else {
                // The user is stored before the hook runs and before the activity finishes.
                UserManager2.getInstance().saveLogin(bean.data);
                onLoginSuccess(bean);
                activity.finish();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoadingMessage(R.string.playmods_190_dlg_goto_login);
        }
    };

    public void showLoginMessage(ResultBean<UserLoginBean> resultBean) {
        EventTracker.getInstance().showToast(resultBean.msg);
    }

    /**
     * Empty by default; ThirdPartyLoginPresenter, for example, reports success to its view here.
     */
    public void onLoginSuccess(ResultBean<UserLoginBean> bean) {

    }

    public void onLoginError(String msg) {}

    public void onLoginCancel(String msg) {}
}
