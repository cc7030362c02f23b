package app.callback;

import android.view.View;

import app.dialog.BaseDialog;

/**
 * Click on a dialog button. The dialog that owns the button is passed along, so the handler can
 * dismiss it or read its state.
 */
public interface ItemClickListener {

    void onItemClick(View view, BaseDialog dialog);
}
