/*
 * Turns a Google sign-in result from the social sign-in screen into a server login for the owning
 * ThirdPartyLoginPresenter. SocialLoginPresenter fills openId with the Google account id and
 * nickname with the ID token. Those values go into the request's email and user id fields, with
 * getClientId as the access token.
 */
package login.presenter;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import login.data.LoginInfo;
import login.request.GoogleLoginRequest;
import login.view.LoginViewAdapter;

public class GoogleLoginListener extends LoginViewAdapter{
    public final ThirdPartyLoginPresenter presenter;

    public GoogleLoginListener(ThirdPartyLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(LoginInfo info) {
        GoogleLoginRequest request = new GoogleLoginRequest();
        request.setAccessToken(presenter.getClientId());
        request.setEmail(info.openId);
        request.setUserId(info.nickname);
        // Uses the one-argument LoginResultCallback constructor, so the activity finishes once the
        // user is saved.
        ThirdPartyLoginPresenter.startGoogleLogin(presenter, request, presenter.new LoginResultCallback("doLoginByGoogle"));
    }

    @Override
    public void onFailure() {
        // Failure and cancellation both show the same Google failure message, through different
        // presenter hooks.
        presenter.onLoginError(LibApplication.instance.getResources().getString(R.string.playmods_toast_google_login_fail));
    }

    @Override
    public void onCancel2() {
        presenter.onLoginCancel(LibApplication.instance.getResources().getString(R.string.playmods_toast_google_login_fail));
    }
}
