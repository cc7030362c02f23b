/*
 * Links and unlinks Google, Facebook and Twitter accounts for the current user, and updates
 * profile fields and the avatar. Each click handler checks whether that provider's field in the
 * stored user info is non-empty and passes the answer to bindThirdParty. bindThirdParty either
 * opens the provider login and then sends the matching bind request, or asks for confirmation and
 * sends an unbind request. A successful reply replaces the stored user info. Avatar upload goes
 * through uploadFiles, whose keys come back in onResult and go on to updateUserIcon.
 */
package app.user.bind;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import com.dalbera.android.bean.user.UserInfoBean;

import app.bean.ResultBean;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.callback.ItemClickListener;
import app.net.callback.RequestCallback;

import app.crypto.CacheManager;
import app.crypto.EventTracker;
import login.data.LoginInfo;
import login.view.LoginViewAdapter;
import login.fragment.LoginFragmentHelper;
import login.impl.UserManager2;
import app.platform.plugin.user.request.bind.BindFacebookRequest;
import app.platform.plugin.user.request.bind.BindGoogleRequest;
import app.platform.plugin.user.request.bind.BindTwitterRequest;
import app.platform.plugin.user.request.bind.UnbindRequest;
import app.platform.plugin.user.view.bind.AccountBindView;

import java.util.ArrayList;
import java.util.List;

public class AccountBindPresenter extends BindBasePresenter<AccountBindView> {

    /**
     * Display name of the provider from the latest click. bindThirdParty sets it before any
     * request so bindCallback and the dialogs can show it, and a later click on another provider
     * overwrites it.
     */
    public String providerName;

    /**
     * 绑定请求回调
     */
    public RequestCallback<UserInfoBean> bindCallback = new RequestCallback<UserInfoBean>() {
        @Override
        public void onError(ResultBean<UserInfoBean> resultBean) {
            super.onError(resultBean);
            // Server code 200018 opens the already-bound dialog instead of a toast; any other code
            // shows the server message.
            if (resultBean.code == 200018) {
                showAlreadyBoundDialog(providerName);
            } else {
                EventTracker.getInstance().showToast(resultBean.msg);
            }
        }

        @Override
        public void onSuccess(ResultBean<UserInfoBean> resultBean) {
            super.onSuccess(resultBean);
            // Storing the returned user info means the next click reads the updated provider field
            // and picks its path from that.
            UserManager2.getInstance().setUserInfo(resultBean.data);
            EventTracker.getInstance().showToast(resultBean.msg);
        }
    };

    /**
     * 绑定|解绑谷歌账号
     */
    public void onGoogleClick() {
        // The flag is true when the stored user info already holds a Google value, which sends the
        // click down the unbind path.
        bindThirdParty(R.string.playmods_text_login_three_part_google, 5,
                !TextUtils.isEmpty(UserManager2.getInstance().getUserInfo().google));
    }

    /**
     * 绑定|解绑Facebook账号
     */
    public void onFacebookClick() {
        bindThirdParty(R.string.playmods_text_login_facebook, 3,
                !TextUtils.isEmpty(UserManager2.getInstance().getUserInfo().facebook));
    }

    /**
     * 绑定|解绑推特账号
     */
    public void onTwitterClick() {
        bindThirdParty(R.string.playmods_text_login_twitter, 4,
                !TextUtils.isEmpty(UserManager2.getInstance().getUserInfo().twitter));
    }

    @Override
    public void onRefresh() {
        view.refreshList();
    }


    /**
     * Each bind method copies only what its request needs from the login result: Facebook the
     * token, Google the open id and nickname, Twitter the avatar and account.
     */
    private void bindFacebook(LoginInfo loginInfo) {
        BindFacebookRequest request = new BindFacebookRequest();
        request.setToken(loginInfo.token);
        sendRequest(request, bindCallback);
    }

    private void bindGoogle(LoginInfo loginInfo) {
        BindGoogleRequest request = new BindGoogleRequest();
        request.setOpenId(loginInfo.openId);
        request.setNickname(loginInfo.nickname);
        sendRequest(request, bindCallback);
    }

    private void bindTwitter(LoginInfo loginInfo) {
        BindTwitterRequest request = new BindTwitterRequest();
        request.setAvatar(loginInfo.avatar);
        request.setAccount(loginInfo.account);
        sendRequest(request, bindCallback);
    }

    /**
     * stringRes names the provider, type is the login type code that is also reused for unbinding,
     * and isBind says whether the account is already linked.
     */
    private void bindThirdParty(final int stringRes, final int type, boolean isBind) {
        providerName = activity.getResources().getString(stringRes);
        if (!isBind) {
            // 未绑定：先走第三方登录，拿到登录结果后再绑定（5: Google，3: Facebook，4: Twitter）
            LoginFragmentHelper.showLoginFragment(activity, type, false, new LoginViewAdapter() {
                @Override
                public void onResult(LoginInfo loginInfo) {
                    // A type other than 5, 3 or 4 sends nothing after login.
                    if (5 == type) {
                        bindGoogle(loginInfo);
                    } else if (3 == type) {
                        bindFacebook(loginInfo);
                    } else if (4 == type) {
                        bindTwitter(loginInfo);
                    }
                }
            });
        } else {
            showUnbindDialog(stringRes, type);
        }
    }

    private void showUnbindDialog(final int stringRes, final int type) {
        NoticeDialog.Builder dialog = new NoticeDialog.Builder(activity);
        SpannableStringBuilder stringBuilderDlg = new SpannableStringBuilder();
        // Only a logged-in user gets cancel and confirm buttons and the unbind action; otherwise
        // the dialog just shows a message with the provider name and has no listener.
        if (UserManager2.getInstance().isLogin()) {
            dialog.setNegativeText(R.string.playmods_dlg_cancel);
            dialog.setPositiveText(R.string.playmods_190_dlg_confirm);
            stringBuilderDlg.append(activity.getResources().getString(R.string.playmods_190_dlg_confirm_tip1));
            stringBuilderDlg.append(" ");
            stringBuilderDlg.append(providerName);
            stringBuilderDlg.append("?");
            dialog.setPositiveListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseDialog viewHolder) {
                    SpannableStringBuilder title = new SpannableStringBuilder();
                    title.append(activity.getResources().getString(R.string.playmods_190_dlg_goto_unbinding));
                    title.append(" ");
                    title.append(activity.getResources().getString(stringRes));
                    // The progress title appears before the request, and both callbacks dismiss it
                    // through CacheManager, so it closes whatever the outcome.
                    showTitle(title);
                    UnbindRequest request = new UnbindRequest();
                    // The same type code used to open the login screen tells the server which
                    // provider to unlink.
                    request.setType(type);
                    sendRequest(request, new RequestCallback<UserInfoBean>() {
                        @Override
                        public void onError(ResultBean<UserInfoBean> resultBean) {
                            super.onError(resultBean);
                            CacheManager.getInstance().dismissDialog(activity);
                            EventTracker.getInstance().showToast(resultBean.msg);
                        }

                        @Override
                        public void onSuccess(ResultBean<UserInfoBean> resultBean) {
                            UserManager2.getInstance().setUserInfo(resultBean.data);
                            CacheManager.getInstance().dismissDialog(activity);
                            EventTracker.getInstance().showToast(resultBean.msg);
                        }
                    });
                }
            });
            dialog.setMessage(stringBuilderDlg).show();
        } else {
            stringBuilderDlg.append(activity.getResources().getString(R.string.playmods_190_dlg_confirm_tip2));
            stringBuilderDlg.append(providerName);
            dialog.setTitle(R.string.playmods_190_dlg_confirm);
            dialog.setMessage(stringBuilderDlg).show();
        }
    }

    private void showAlreadyBoundDialog(String providerName) {
        NoticeDialog.Builder dialog = new NoticeDialog.Builder(activity);
        SpannableStringBuilder stringBuilderDlg = new SpannableStringBuilder();
        dialog.setTitle(R.string.playmods_190_dlg_confirm);
        // The provider name is filled into the string resource as its format argument.
        String tip = activity.getResources().getString(R.string.playmods_190_dlg_three_part_account_has_binding, providerName);
        stringBuilderDlg.append(tip);
        dialog.setMessage(stringBuilderDlg).show();
    }

    /**
     * Sends the value as the fourth argument of updateUserInfo and empty strings elsewhere;
     * updateOptionB uses the third position instead.
     */
    public void updateOptionA(int optionA){
        updateUserInfo("","","" , String.valueOf(optionA), "", "", "");
    }

    public void updateOptionB(int optionB){
        updateUserInfo("","",String.valueOf(optionB),"", "", "", "");
    }
    @Override
    public void onLoadMore() {
        if (this.view != null) {
            this.view.refreshList();
        }
    }

    public void uploadUserIcon(List<String> paths) {
        // keys starts empty and is passed both directly and inside the extra argument array, and
        // onResult reads that list back as os[0].
        setState(R.string.playmods_dlg_loading_upload_user_icon);
        ArrayList<String> keys = new ArrayList<String>();
        uploadFiles(paths, keys, new Object[]{keys});
    }

    @Override
    public void onResult(int tag, Object... os) {
        // Only the first key is used, so the list needs at least one entry, and with several paths
        // only the first becomes the avatar.
        List<String> list = (List<String>) os[0];
        updateUserIcon(list.get(0));
    }

    public void updateUserIcon(String iconUrl) {
        // The new icon URL goes first, and the success and failure toast texts go last.
        Resources resources = LibApplication.instance.getResources();
        updateUserInfo(iconUrl, "","", "", "",
                resources.getString(R.string.playmods_toast_update_user_icon_success),
                resources.getString(R.string.playmods_toast_update_user_icon_fail));
    }
}
