/*
 * Adds Facebook, Google and Twitter sign-in to BaseLoginPresenter. Each click handler opens the
 * social sign-in fragment for provider type 3, 5 or 4 with a listener. On a provider result, that
 * listener builds a provider-specific request and sends it through one of the static start methods
 * with a LoginResultCallback. That callback mirrors loginCallback but can leave the activity open.
 * The overridden hooks report success or failure to the view and show messages as toasts.
 * getClientId supplies the access token for those requests and returns null unless a subclass
 * overrides it.
 */
package login.presenter;

import android.text.TextUtils;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.android.bean.user.UserLoginBean;
import net.playmods.R;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.network.callback.ResponseCallback;
import lib.net.request.Request;
import login.contract.CodeVerifyView;
import login.fragment.LoginFragmentHelper;
import login.impl.UserManager2;

public class ThirdPartyLoginPresenter<Model extends CodeVerifyView> extends BaseLoginPresenter<Model> {

    /**
     * Inner class, so each instance is created as presenter.new LoginResultCallback(...) and uses
     * that presenter's activity, dialog and hooks.
     */
    public class LoginResultCallback extends ResponseCallback<UserLoginBean>{

        /**
         * When false, the user is still saved and onLoginSuccess still runs, but the activity
         * stays open.
         */
        public boolean finishOnSuccess;

        public LoginResultCallback(String tag) {
            this(tag, true);
        }

        public LoginResultCallback(String tag, boolean finishOnSuccess) {
            this.finishOnSuccess = finishOnSuccess;
        }

        @Override
        public void onResult(ResultBean<UserLoginBean> bean) {
            super.onResult(bean);
            CacheManager.getInstance().dismissDialog(activity);
            showLoginMessage(bean);
        }

        @Override
        public void onSuccess(ResultBean<UserLoginBean> bean) {
            super.onSuccess(bean);
            // A reply without data or userId is handled as a failure: the dialog is dismissed and
            // the message shown.
            if (bean.data == null || TextUtils.isEmpty(bean.data.userId)) {
                onResult(bean);
            } else {
                UserManager2.getInstance().saveLogin(bean.data);
                onLoginSuccess(bean);
                if (finishOnSuccess) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoadingMessage(R.string.playmods_190_dlg_goto_login);
        }
    }

    /**
     * Annotated for event statistics; type 3 selects Facebook in SocialLoginPresenter.
     */
    @StatisticMethod(
            eventId = "Login",
            eventKey = "Login",
            eventValue = "\u4e09\u65b9\u767b\u5f55_FB"
    )
    public void onFacebookClick() {
        LoginFragmentHelper.showLoginFragment(activity, 3, true, new FacebookLoginListener(this));
    }

    @StatisticMethod(
            eventId = "Login",
            eventKey = "Login",
            eventValue = "\u4e09\u65b9\u767b\u5f55_\u8c37\u6b4c"
    )
    public void onGoogleLogin() {
        // Type 5 selects Google in SocialLoginPresenter.
        LoginFragmentHelper.showLoginFragment(activity, 5, true, new GoogleLoginListener(this));
    }

    @StatisticMethod(
            eventId = "Login",
            eventKey = "Login",
            eventValue = "\u4e09\u65b9\u767b\u5f55_TWITTER"
    )
    public void onTwitterClick() {
        // Type 4 selects Twitter in SocialLoginPresenter.
        LoginFragmentHelper.showLoginFragment(activity, 4, true, new TwitterLoginListener(this));
    }

    /**
     * The three start methods behave alike: each sends the request on the given presenter with the
     * given callback.
     */
    public static void startFacebookLogin(ThirdPartyLoginPresenter presenter, Request request, ResponseCallback callback) {
        presenter.sendRequest(request, callback);
    }

    public static void startTwitterLogin(ThirdPartyLoginPresenter presenter, Request request, ResponseCallback callback) {
        presenter.sendRequest(request, callback);
    }

    public static void startGoogleLogin(ThirdPartyLoginPresenter presenter, Request request, ResponseCallback callback) {
        presenter.sendRequest(request, callback);
    }

    /**
     * Returns null here, so requests built from this class carry a null access token unless a
     * subclass such as RemoteThirdPartyLoginPresenter supplies one.
     */
    public String getClientId() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onLoginSuccess(ResultBean<UserLoginBean> bean) {
        // Called after the user has been saved; model must be attached.
        model.onVerified();
    }

    @Override
    public void onLoginError(String msg) {
        model.onLoginFailed();
        EventTracker.getInstance().showToast(msg);
    }

    @Override
    public void onLoginCancel(String msg) {
        model.onLoginFailed();
        EventTracker.getInstance().showToast(msg);
    }

    @Override
    public void showLoginMessage(ResultBean<UserLoginBean> resultBean) {
        // Replaces the base version with a toast only; RemoteThirdPartyLoginPresenter calls this
        // and then passes the result to its view.
        EventTracker.getInstance().showToast(resultBean.msg);
    }
}
