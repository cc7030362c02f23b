/*
 * Turns a Twitter session from the social sign-in screen into a server login for the owning
 * ThirdPartyLoginPresenter. SocialLoginPresenter puts the auth token in LoginInfo.account and its
 * secret in avatar. Here they become the request's user id and secret, with getClientId as the
 * access token.
 */
package login.presenter;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import login.data.LoginInfo;
import login.request.TwitterLoginRequest;
import login.view.LoginViewAdapter;

public class TwitterLoginListener extends LoginViewAdapter{
    public final ThirdPartyLoginPresenter presenter;

    public TwitterLoginListener(ThirdPartyLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(LoginInfo info) {
        TwitterLoginRequest request = new TwitterLoginRequest();
        request.setAccessToken(presenter.getClientId());
        request.setUserId(info.account);
        request.setSecret(info.avatar);
        ThirdPartyLoginPresenter.startTwitterLogin(presenter, request, presenter.new LoginResultCallback("doLoginByTwitter"));
    }

    @Override
    public void onCancel2() {
        // Twitter failures arrive as onCancel2 and are shown through onLoginCancel with the
        // Twitter failure message; onFailure does nothing.
        presenter.onLoginCancel(LibApplication.instance.getResources().getString(R.string.playmods_toast_twitter_login_fail));
    }

    @Override
    public void onFailure() {

    }
}
