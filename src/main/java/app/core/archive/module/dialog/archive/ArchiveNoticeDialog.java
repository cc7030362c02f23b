package app.core.archive.module.dialog.archive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import app.dialog.BaseDialog;
import app.ui.item.FragmentBinding;

/**
 * A question about an archive (for example "delete it?") whose two buttons may be icons instead
 * of words: a button given an icon and the text 0 shows only the icon. The confirm listener is
 * BaseDialog's positive listener ({@link #setListener}).
 */
public class ArchiveNoticeDialog extends BaseDialog<FragmentBinding> {

    public int cancelIcon;
    public int cancelText = R.string.playmods_text_cancel;
    public int sureIcon;
    public int sureText = R.string.playmods_text_sure;

    public ArchiveNoticeDialog(Context context) {
        super(context);
    }

    public ArchiveNoticeDialog setNotice(CharSequence notice) {
        setMessage(notice);
        return this;
    }

    public ArchiveNoticeDialog setCancelIcon(int resId) {
        cancelIcon = resId;
        return this;
    }

    /**
     * 0 shows no text.
     */
    public ArchiveNoticeDialog setCancelText(int resId) {
        cancelText = resId;
        return this;
    }

    public ArchiveNoticeDialog setSureIcon(int resId) {
        sureIcon = resId;
        return this;
    }

    /**
     * 0 shows no text.
     */
    public ArchiveNoticeDialog setSureText(int resId) {
        sureText = resId;
        return this;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        applyButton((TextView) rootView.findViewById(R.id.dialog_notice_negative), cancelIcon, cancelText);
        applyButton((TextView) rootView.findViewById(R.id.dialog_notice_positive), sureIcon, sureText);
    }

    private static void applyButton(TextView button, int icon, int text) {
        if (button == null) {
            return;
        }
        if (icon != 0) {
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0);
        }
        if (text != 0) {
            button.setText(text);
        } else {
            button.setText("");
        }
    }
}
