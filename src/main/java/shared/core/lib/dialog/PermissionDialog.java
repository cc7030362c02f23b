package shared.core.lib.dialog;

import android.content.Context;

import app.callback.ItemClickListener;
import app.dialog.BaseDialog;

/**
 * Asks for access to a folder: its sure button leads to the system folder picker, its cancel
 * button tells the page that access was refused.
 */
public class PermissionDialog extends BaseDialog {

    public PermissionDialog(Context context) {
        super(context);
        cancelable = false;
        canceledOnTouchOutside = false;
    }

    public void setContentText(CharSequence text) {
        message = text;
    }

    public void setOnSureClick(ItemClickListener listener) {
        positiveListener = listener;
    }

    public void setOnCancelClick(ItemClickListener listener) {
        negativeListener = listener;
    }
}
