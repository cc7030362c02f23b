package app.dialog;

import android.view.View;

/**
 * Hears the check box of a dialog change.
 */
public interface OnDialogCheckedListener {

    void onCheckedChanged(View view, boolean isChecked);
}
