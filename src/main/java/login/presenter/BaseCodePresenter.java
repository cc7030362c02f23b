/*
 * Shared base for screens that request a verification code and then submit an account form.
 * Subclasses supply the type sent with the code request and the final submit call. onCreate reads
 * the invite code from the launch arguments. requestCode sends a VerifyCodeRequest through
 * sendRequest and starts the shared countdown timer when the server accepts it.
 */
package login.presenter;

import android.os.Bundle;

import net.playmods.R;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.paging.BasePresenter;
import app.net.callback.RequestCallback;
import login.contract.AccountCountdownView;
import login.impl.VerifyCodeTimer;
import login.request.VerifyCodeRequest;

public abstract class BaseCodePresenter<AbstractLoginModel extends AccountCountdownView> extends BasePresenter<AbstractLoginModel> {

    public String inviteCode;

    /**
     * Goes into the code field of VerifyCodeRequest; RegisterPresenter returns 1 and
     * ResetPasswordPresenter returns 2.
     */
    public abstract int getLoginType();

    public abstract void submitRequest(String account, String verifyCode, String password, String inviteCode);

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // arguments must be non-null here; a missing key leaves inviteCode null.
        inviteCode = arguments.getString("invite_code");
    }

    public void requestCode(String account) {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setAccount(account);
        request.setCode(getLoginType());
        sendRequest(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> resultBean) {
                super.onSuccess(resultBean);
                EventTracker.getInstance().showToast(resultBean.msg);
                // The countdown starts only on a successful reply; the failure path shows the
                // message and hides the loading indicator instead.
                VerifyCodeTimer.getInstance().startCountdown();
            }

            @Override
            public void onFailure(ResultBean<String> resultBean) {
                super.onFailure(resultBean);
                EventTracker.getInstance().showToast(resultBean.msg);
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoadingMessage(R.string.playmods_190_dlg_goto_request_code);
            }
        });
    }
}
