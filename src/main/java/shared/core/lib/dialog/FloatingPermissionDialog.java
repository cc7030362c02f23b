package shared.core.lib.dialog;

import android.content.Context;
import android.view.View;

import app.callback.ItemClickListener;
import app.dialog.BaseDialog;
import shared.core.lib.system.FloatingPermissionUtils;

/**
 * Asks for the floating-window permissions: its sure button opens the system page that grants
 * them, its cancel button tells the page that they were refused.
 */
public class FloatingPermissionDialog extends BaseDialog {

    public FloatingPermissionDialog(Context context) {
        super(context);
        cancelable = false;
        canceledOnTouchOutside = false;
    }

    public void setTitleText(CharSequence text) {
        title = text;
    }

    public void setContentText(CharSequence text) {
        message = text;
    }

    public void setSureText(CharSequence text) {
        positiveText = text;
    }

    public void setCancelText(CharSequence text) {
        negativeText = text;
    }

    public void setOnCancelClick(ItemClickListener listener) {
        negativeListener = listener;
    }

    @Override
    public void onConfirm(View view) throws NoSuchMethodException {
        super.onConfirm(view);
        FloatingPermissionUtils.openFloatPermissionSetting(context);
    }

    public void reshow() {
        show();
    }
}
