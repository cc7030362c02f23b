/*
 * Runs sign-in on behalf of another caller that passes a binder in the launch arguments, and
 * reports the outcome back through OnLoginResult. Both outcomes notify the remote listener if one
 * is present and then close the screen. Success comes from a completed login, or from onResume
 * when a user is already signed in. Failure is reported from onDestroy when no user is signed in.
 * Password login uses the inherited loginCallback; social logins go through
 * ThirdPartyLoginPresenter, with the view's token as the client id.
 */
package login.presenter;

import android.os.Bundle;
import android.os.IBinder;

import com.dalbera.android.bean.user.UserLoginBean;

import app.bean.ResultBean;
import app.launcher.ActivityLauncher;
import login.callback.OnLoginResult;
import login.contract.LoginApiView;
import login.impl.UserManager2;
import login.request.LoginRequest;

public class RemoteThirdPartyLoginPresenter extends ThirdPartyLoginPresenter<LoginApiView> implements OnLoginResult {

    public OnLoginResult remoteLogin;

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public String getClientId() {
        // Supplies the access token that the Facebook, Google and Twitter listeners put in their
        // requests; the view must be attached.
        return model.getToken();
    }

    @Override
    public void onLoginSuccess(ResultBean<UserLoginBean> bean) {
        super.onLoginSuccess(bean);
        onSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // saveLogin runs before onLoginSuccess, so a successful run that closes the screen reaches
        // this check already signed in and sends no failure.
        if (!UserManager2.getInstance().isLogin()) {
            onFailure();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager2.getInstance().isLogin()) {
            onSuccess();
        }
    }

    @Override
    public void showLoginMessage(ResultBean<UserLoginBean> resultBean) {
        super.showLoginMessage(resultBean);
        // Besides the toast, hands the failed result to the view.
        model.requestLogin(resultBean);
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        IBinder binder = ActivityLauncher.getBinder(arguments);
        if (binder != null) {
            remoteLogin = OnLoginResult.Stub.asInterface(binder);
        }
    }

    @Override
    public void onSuccess() {
        try {
            if (remoteLogin != null) {
                remoteLogin.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeView();
    }

    @Override
    public void onFailure() {
        try {
            if (remoteLogin != null) {
                remoteLogin.onFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeView();
    }

    /**
     * loginCallback's success path saves the user, calls onLoginSuccess (here forwarding onSuccess
     * to the caller), and finishes the activity.
     */
    public void loginWithPassword(String account, String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        sendRequest(request, loginCallback);
    }
}
