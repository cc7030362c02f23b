package shared.core.lib.dialog;

import android.content.Context;
import android.view.View;

import shared.core.lib.system.FloatingPermissionUtils;

/**
 * Asks for the floating-window permissions: its sure button opens the system page that grants
 * them, its cancel button tells the page that they were refused.
 */
public class FloatingPermissionDialog extends PermissionDialog {

    public FloatingPermissionDialog(Context context) {
        super(context);
    }

    public void setTitleText(CharSequence text) {
        title = text;
    }

    public void setSureText(CharSequence text) {
        positiveText = text;
    }

    public void setCancelText(CharSequence text) {
        negativeText = text;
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
