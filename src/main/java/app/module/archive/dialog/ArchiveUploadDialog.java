package app.module.archive.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.playmods.R;

import app.callback.ItemClickListener;
import app.dialog.BaseDialog;
import app.ui.item.FragmentBinding;

/**
 * Progress of an archive upload: a title, a notice, a progress bar with its percentage, and
 * (when shown) a cancel button whose listener stops the upload.
 */
public class ArchiveUploadDialog extends BaseDialog<FragmentBinding> {

    public boolean showCancel = true;
    public long progress;
    public long total = 100;

    public ProgressBar progressBar;
    public TextView percentView;

    public ArchiveUploadDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_archive_upload;
    }

    public void setCancelOnOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setShowCancel(boolean show) {
        showCancel = show;
        View cancel = rootView == null ? null : rootView.findViewById(R.id.dialog_notice_negative);
        if (cancel != null) {
            cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleText(CharSequence text) {
        setTitle(text);
    }

    public void setNoticeText(CharSequence text) {
        setMessage(text);
    }

    /**
     * Told when the cancel button closed the dialog.
     */
    public void setOnCancelClickListener(ItemClickListener listener) {
        negativeListener = listener;
    }

    /**
     * Shows progress of total; a total of 0 or less shows nothing done yet.
     */
    public void updateProgress(long progress, long total) {
        this.progress = progress;
        this.total = total;
        applyProgress();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        progressBar = rootView.findViewById(R.id.dialog_archive_upload_progress);
        percentView = rootView.findViewById(R.id.dialog_archive_upload_percent);
        setShowCancel(showCancel);
        applyProgress();
    }

    private void applyProgress() {
        if (progressBar == null) {
            return;
        }
        int percent = total > 0 ? (int) Math.min(100, Math.max(0, progress * 100 / total)) : 0;
        progressBar.setMax(100);
        progressBar.setProgress(percent);
        if (percentView != null) {
            percentView.setText(percent + "%");
        }
    }
}
