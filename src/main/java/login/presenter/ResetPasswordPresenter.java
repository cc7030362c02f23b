/*
 * Password reset on top of BaseCodePresenter: codes are requested with type 2, and a
 * ResetPasswordRequest carries the account, code and new password. The invite code parameter is
 * not sent. On success all app data is cleared through LibApplication and the screen closes. On
 * failure the loading dialog is dismissed and the server message shown.
 */
package login.presenter;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.bean.ResultBean;
import app.crypto.CacheManager;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import login.contract.ExtendedAccountView;
import login.request.ResetPasswordRequest;

public class ResetPasswordPresenter extends BaseCodePresenter<ExtendedAccountView> {

    @Override
    public int getLoginType() {
        return 2;
    }

    @Override
    public void submitRequest(String account, String verifyCode, String password, String inviteCode) {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setAccount(account);
        request.setVerifyCode(verifyCode);
        request.setPassword(password);
        sendRequest(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> resultBean) {
                super.onSuccess(resultBean);
                LibApplication.instance.clearAllData();
                closeView();
            }

            @Override
            public void onFailure(ResultBean<String> resultBean) {
                super.onFailure(resultBean);
                CacheManager.getInstance().dismissDialog(activity);
                EventTracker.getInstance().showToast(resultBean.msg);
            }

            @Override
            public void onStart() {
                showLoadingMessage(R.string.playmods_190_dlg_goto_reset_pwd);
            }
        });
    }
}
