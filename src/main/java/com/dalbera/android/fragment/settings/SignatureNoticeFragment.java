package com.dalbera.android.fragment.settings;

import android.view.View;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.shared.main.presenter.settings.SignatureNoticePresenter;
import app.dialog.BaseDialog;
import app.shared.lib.utils.SignatureManager;

/**
 * Notice shown when a package's signature does not match.
 */
public class SignatureNoticeFragment extends NoticeFragment<SignatureNoticePresenter> {

    @Override
    public String getName() {
        return "SignatureNoticeFragment";
    }

    @Override
    public CharSequence getDlgTitleText() {
        return LibApplication.instance.getResources().getString(R.string.dlg_signature_not_match);
    }

    @Override
    public CharSequence getDlgSureText() {
        return LibApplication.instance.getResources().getString(R.string.dlg_signature_not_match_btn);
    }

    @Override
    public void onSureClick(View parent, BaseDialog dlg) {
        // Confirming records the package as ignored and then closes the screen without dismissing
        // the dialog itself.
        SignatureManager.getInstance().ignorePackage(mIPresenterImp.getPackageName());
        mContext.finish();
    }

    @Override
    public void dismiss() {
        // Any other close of the dialog, including cancel, also finishes the activity.
        mContext.finish();
    }
}
