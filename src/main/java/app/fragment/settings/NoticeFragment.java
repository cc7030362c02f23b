/*
 * Base for screens that show only a notice dialog. The fragment has no toolbar, and initData
 * builds a NoticeDialog from getTitleText, getContent and getDlgSureText, which subclasses
 * override; by default all three are empty. Either button calls its onXDismiss hook, which by
 * default closes the dialog and finishes the host activity, so subclasses override a hook to act
 * before or instead of leaving.
 */
package app.fragment.settings;

import android.view.View;

import app.callback.ItemClickListener;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.fragment2.BaseTitleFragment;
import app.tools.ItemDetailFragment;

public abstract class NoticeFragment<Presenter extends ItemDetailFragment> extends BaseTitleFragment<Presenter> {
    @Override
    public int getToolbarLayoutId() {
        // 0 means no toolbar layout for this screen.
        return 0;
    }

    public CharSequence getContent() {
        return "";
    }

    public CharSequence getTitleText() {
        return "";
    }

    /**
     * The confirm button's text; empty keeps the dialog's own.
     */
    public CharSequence getDlgSureText() {
        return "";
    }

    public void onNegativeDismiss(View view, BaseDialog dialog) {
        // Dismisses before finishing, so the dialog is gone before the activity closes.
        dialog.dismiss();
        this.activity.finish();
    }

    public void onPositiveDismiss(View view, BaseDialog dialog) {
        dialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void initData() {
        // Both listeners delegate to the overridable hooks rather than acting directly.
        new NoticeDialog.Builder(this.activity).setTitle(getTitleText()).setMessage(getContent()).setPositiveText(getDlgSureText()).setNegativeListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseDialog dialog) {
                NoticeFragment.this.onNegativeDismiss(view, dialog);
            }
        }).setPositiveListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseDialog dialog) {
                NoticeFragment.this.onPositiveDismiss(view, dialog);
            }
        }).show();
    }

    @Override
    public String getPageName() {
        return "NoticeFragment";
    }
}
