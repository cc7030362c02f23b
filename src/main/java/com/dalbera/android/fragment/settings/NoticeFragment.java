/*
 * Base for screens that only show a notice dialog. initData builds the dialog with title and
 * confirm text from overridable getters and routes the confirm and cancel buttons to hooks that by
 * default just close it. The empty dismiss hook runs whenever the dialog goes away, so subclasses
 * customise behaviour by overriding these getters and hooks.
 */
package com.dalbera.android.fragment.settings;

import android.content.DialogInterface;
import android.view.View;

import com.dalbera.lib.fragment.TitleFragment;

import app.shared.main.presenter.settings.NoticePresenter;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.callback.ItemClickListener;
import app.crypto.CacheManager;

/**
 * 不能设置标题栏
 */
public abstract class NoticeFragment<Presenter extends NoticePresenter> extends TitleFragment<Presenter> {

    @Override
    public String getName() {
        return "NoticeFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        // Returns 0 instead of a title layout resource.
        return 0;
    }

    @Override
    public void initData() {
        NoticeDialog dialog = new NoticeDialog(mContext);
        dialog.setTitleText(getDlgTitleText()).setSureText(getDlgSureText())
                .setSureListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View parent, BaseDialog dlg) {
                        onSureClick(parent, dlg);
                    }
                }).setCancelListener(new ItemClickListener() {
            @Override
            public void onItemClick(View parent, BaseDialog dlg) {
                onCancelClick(parent, dlg);
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including those after confirm or cancel, so a subclass
                // can end its screen here.
                dismiss();
            }
        });
        // The dialog is shown through CacheManager rather than by calling show on it directly.
        CacheManager.getInstance().showDialog(dialog);
    }

    public void dismiss() {
    }

    public void onSureClick(View parent, BaseDialog dlg) {
        dlg.dismiss();
    }

    public void onCancelClick(View parent, BaseDialog dlg) {
        dlg.dismiss();
    }

    public CharSequence getDlgTitleText() {
        return "";
    }

    public CharSequence getDlgSureText() {
        return "";
    }


}
