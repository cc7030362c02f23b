package login.view;

import app.login.threepart.ThreePartLoginResultListener;
import login.data.LoginInfo;

/**
 * Receiver of a provider sign-in result, passed as a binder to the sign-in page. Each outcome does
 * nothing unless overridden.
 */
public class LoginViewAdapter extends ThreePartLoginResultListener.ThreePartLoginResultStub {

    @Override
    public void onResult(LoginInfo loginInfo) {
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onFailure() {
    }
}
