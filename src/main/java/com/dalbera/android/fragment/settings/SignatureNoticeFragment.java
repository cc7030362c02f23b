/*
 * Notice shown when an app signature does not match. It takes the title and confirm button text
 * from string resources and records the presenter's package with SignatureManager when the user
 * confirms.
 */
package com.dalbera.android.fragment.settings;

import android.view.View;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.tools.AppDetailFragment;
import app.dialog.BaseDialog;
import app.fragment.settings.NoticeFragment;
import app.shared.lib.utils.SignatureManager;

public class SignatureNoticeFragment extends NoticeFragment<AppDetailFragment> {

    @Override
    public String getPageName() {
        return "SignatureNoticeFragment";
    }

    @Override
    public CharSequence getTitleText() {
        // Both strings are read through the application's resources, not the hosting context.
        return LibApplication.instance.getResources().getString(R.string.dlg_signature_not_match);
    }

    @Override
    public CharSequence getDlgSureText() {
        return LibApplication.instance.getResources().getString(R.string.dlg_signature_not_match_btn);
    }

    @Override
    public void onPositiveDismiss(View parent, BaseDialog dlg) {
        // Confirming records the package as ignored and then closes the dialog and the screen.
        SignatureManager.getInstance().ignorePackage(presenter.getPackageName());
        // The inherited call runs last, so the package is recorded before anything closes.
        super.onPositiveDismiss(parent, dlg);
    }
}
