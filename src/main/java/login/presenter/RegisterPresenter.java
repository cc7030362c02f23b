/*
 * Registration logic on top of BaseCodePresenter: codes are requested with type 1, and a
 * RegisterRequest is built from the account, code, password and invite code. A successful reply is
 * saved as the signed-in user through UserManager2, and the screen closes. A failure shows the
 * server message and dismisses the loading dialog.
 */
package login.presenter;

import com.dalbera.android.bean.user.UserLoginBean;
import net.playmods.R;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import login.contract.RegisterView;
import login.impl.UserManager2;
import login.request.RegisterRequest;

public class RegisterPresenter extends BaseCodePresenter<RegisterView> {

    @Override
    public int getLoginType() {
        // requestCode puts 1 into VerifyCodeRequest for this screen; ResetPasswordPresenter uses
        // 2.
        return 1;
    }

    @Override
    public void submitRequest(String account, String verifyCode, String password, String inviteCode) {
        RegisterRequest request = new RegisterRequest();
        // The invite code is carried in the request's access-token field.
        request.setAccessToken(inviteCode);
        request.setAccount(account);
        request.setVerifyCode(verifyCode);
        request.setPassword(password);
        sendRequest(request, new RequestCallback<UserLoginBean>() {
            @Override
            public void onSuccess(ResultBean<UserLoginBean> resultBean) {
                super.onSuccess(resultBean);
                // The reply's user data is stored as the current login before the screen closes.
                UserManager2.getInstance().saveLogin(resultBean.data);
                closeView();
            }

            @Override
            public void onFailure(ResultBean<UserLoginBean> resultBean) {
                // This path does not call super.onFailure; it shows the message and dismisses the
                // dialog itself.
                EventTracker.getInstance().showToast(resultBean.msg);
                CacheManager.getInstance().dismissDialog(activity);
            }

            @Override
            public void onStart() {
                showLoadingMessage(R.string.playmods_190_dlg_goto_register);
            }
        });
    }
}
