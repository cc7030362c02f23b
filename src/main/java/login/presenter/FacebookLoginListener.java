/*
 * Receives the Facebook result relayed from the social sign-in screen and turns it into a server
 * login through the owning ThirdPartyLoginPresenter. LoginInfo.token, set from the Facebook access
 * token in SocialLoginPresenter, goes into the request's user id. The presenter's getClientId goes
 * into the request's access token.
 */
package login.presenter;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import login.data.LoginInfo;
import login.request.FacebookLoginRequest;
import login.view.LoginViewAdapter;

public class FacebookLoginListener extends LoginViewAdapter{

    public final ThirdPartyLoginPresenter presenter;

    public FacebookLoginListener(ThirdPartyLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(LoginInfo info) {
        FacebookLoginRequest request = new FacebookLoginRequest();
        request.setAccessToken(presenter.getClientId());
        request.setUserId(info.token);
        // The callback is created as an inner instance of this presenter, so it uses that
        // presenter's activity and hooks; the one-argument constructor finishes the activity on
        // success.
        ThirdPartyLoginPresenter.startFacebookLogin(presenter, request, presenter.new LoginResultCallback("doLoginByFacebook"));
    }

    @Override
    public void onFailure() {
        presenter.onLoginCancel(LibApplication.instance.getResources().getString(R.string.playmods_toast_facebook_login_cancel));
    }

    @Override
    public void onCancel2() {
        presenter.onLoginError(LibApplication.instance.getResources().getString(R.string.playmods_toast_facebook_login_fail));
    }
}
