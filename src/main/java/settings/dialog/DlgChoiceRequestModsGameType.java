/*
 * Two-button dialog. The ok button reaches onLoadEnd through OkClickListener and the cancel button
 * reaches onLoadStart through CancelClickListener, and both listeners pass through ViewClickAspect
 * first. The optional listener set with setListener is the only way a caller hears which button
 * was pressed.
 */
package settings.dialog;

import android.content.Context;
import android.view.View;

import app.ui.item.DlgChoiceRequestModsGameTypeBinding;

import app.dialog.BaseDialog;
import app.config.callback.StateCallback;

/**
 * Dialog that reports its buttons through the StateCallback it also implements; each callback
 * forwards to the listener, if one is set, then dismisses.
 */
public class DlgChoiceRequestModsGameType extends BaseDialog<DlgChoiceRequestModsGameTypeBinding> implements StateCallback {
    public StateCallback listener;

    public DlgChoiceRequestModsGameType(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained after the constructor; with null, or with no call at
     * all, each button only dismisses the dialog.
     */
    public DlgChoiceRequestModsGameType setListener(StateCallback biCallback) {
        this.listener = biCallback;
        return this;
    }

    @Override
    public void onLoadStart() {
        StateCallback biCallback = this.listener;
        if (biCallback != null) {
            biCallback.onLoadStart();
        }
        // Dismissal comes after the listener has run, and it happens even when no listener is set.
        dismiss();
    }

    @Override
    public void onLoadEnd() {
        StateCallback biCallback = this.listener;
        if (biCallback != null) {
            biCallback.onLoadEnd();
        }
        dismiss();
    }

    @Override
    public void initViews(View view) {
        ((DlgChoiceRequestModsGameTypeBinding) this.binding).okButton.setOnClickListener(new OkClickListener(this));
        ((DlgChoiceRequestModsGameTypeBinding) this.binding).cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
