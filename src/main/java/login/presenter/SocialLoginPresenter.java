/*
 * Runs one provider's sign-in on its own screen and sends the raw result to the caller through the
 * ThreePartLoginResultListener binder passed at launch. loginType, read from the arguments, picks
 * the provider: 3 is Facebook, 4 Twitter and 5 Google. onStart registers the Facebook callback,
 * and startLogin opens the provider's sign-in. onActivityResult parses the intent for Google or
 * hands it to the Facebook or Twitter manager. Each outcome ends in onResult, onFailure or
 * onCancel2, which forward to the remote listener if one exists and then close the screen.
 */
package login.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import app.login.threepart.ThreePartLoginResultListener;
import app.paging.BasePresenter;
import app.launcher.ActivityLauncher;
import login.contract.StatusView;
import login.data.LoginInfo;
import login.impl.FacebookManager;
import login.impl.TwitterManager;

public class SocialLoginPresenter extends BasePresenter<StatusView> implements ThreePartLoginResultListener {

    /**
     * Used when starting Google's sign-in intent; onActivityResult does not check it and routes by
     * loginType instead.
     */
    public static final int SIGN_IN_REQUEST_CODE = 149;

    public ThreePartLoginResultListener remoteCallback;

    // 3: Facebook, 4: Twitter, 5: Google
    public int loginType;
    public boolean loginFlag;

    public int getLoginType() {
        return loginType;
    }

    public boolean isLoginFlag() {
        return loginFlag;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Google's result arrives through onActivityResult, so nothing is registered for type 5;
        // type 4 and other values register nothing here either.
        if (5 == loginType) {
            // Google sign-in registers no callback here
        } else if (3 == loginType) {
            // Registered in onStart, ahead of startLogin, which the fragment calls once the page
            // is up; FacebookManager.release is called in onDestroy.
            FacebookManager.getInstance().registerLoginCallback(new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    LoginInfo info = new LoginInfo();
                    info.token = loginResult.getAccessToken().getToken();
                    onResult(info);
                }

                @Override
                public void onCancel() {
                    // A Facebook cancel is sent as onFailure, which FacebookLoginListener shows as
                    // a cancel; an error is sent as onCancel2, shown there as a failure.
                    onFailure();
                }

                @Override
                public void onError(FacebookException error) {
                    onCancel2();
                }
            });
        }
    }

    /**
     * Starts the provider's sign-in; SocialLoginFragment calls it once the page is up.
     */
    public void startLogin() {
        // Values other than 3, 4 and 5 start nothing and leave the screen open.
        if (5 == loginType) {
            // Requests the email and an ID token; the token is read back in onActivityResult as
            // the account's ID token.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .build();

            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // Started from the host activity, so the result comes back through onActivityResult
            // with SIGN_IN_REQUEST_CODE.
            activity.startActivityForResult(signInIntent, SIGN_IN_REQUEST_CODE);
        } else if (3 == loginType) {
            FacebookManager.getInstance().login(activity);
        } else if (4 == loginType) {
            TwitterManager.getInstance().login(activity, new Callback<TwitterSession>() {
                @Override
                public void failure(TwitterException e) {
                    // A Twitter failure is reported as onCancel2, which TwitterLoginListener shows
                    // with the Twitter failure message.
                    onCancel2();
                }

                @Override
                public void success(Result<TwitterSession> twitterSessionResult) {
                    LoginInfo info = new LoginInfo();
                    // The token secret travels in avatar and the token in account;
                    // TwitterLoginListener reads them back into the request's secret and user id.
                    info.avatar = twitterSessionResult.data.getAuthToken().secret;
                    info.account = twitterSessionResult.data.getAuthToken().token;
                    onResult(info);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (5 == loginType) {
                // For Google, every activity result is parsed whatever its request code; getResult
                // throws ApiException when sign-in did not succeed, and the catch turns that into
                // onCancel2.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                GoogleSignInAccount account = task.getResult(ApiException.class);
                LoginInfo info = new LoginInfo();
                info.openId = account.getId();
                // openId carries the Google account id and nickname the ID token;
                // GoogleLoginListener reads them in that arrangement.
                info.nickname = account.getIdToken();
                onResult(info);
            } else if (4 == loginType) {
                // Twitter and Facebook results go to their managers, which end in the callbacks
                // set in startLogin and onStart.
                TwitterManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
            } else if (3 == loginType) {
                FacebookManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
            }
        } catch (ApiException e) {
            onCancel2();
        }
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // getInt returns 0 for a missing key, which matches no provider.
        loginType = arguments.getInt("type");
        loginFlag = arguments.getBoolean("flag");
        IBinder binder = ActivityLauncher.getBinder(arguments);
        if (binder != null) {
            // Without a binder, the outcome methods only close the screen.
            remoteCallback = ThreePartLoginResultListener.ThreePartLoginResultStub.asInterface(binder);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs for every provider type, not only Facebook.
        FacebookManager.getInstance().release();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onResult(LoginInfo info) {
        if (remoteCallback != null) {
            try {
                // Exceptions from the remote call are logged and do not stop closeView.
                remoteCallback.onResult(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        closeView();
    }

    @Override
    public void onCancel2() {
        if (remoteCallback != null) {
            try {
                remoteCallback.onCancel2();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        closeView();
    }

    @Override
    public void onFailure() {
        if (remoteCallback != null) {
            try {
                remoteCallback.onFailure();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        closeView();
    }
}
