/*
 * A message dialog whose nested Builder creates one NoticeDialog up front and writes titles,
 * texts, listeners and the check box flag straight into its fields, so every setter must run
 * before the dialog is shown. When the views are made, initViews reads those fields to set up the
 * optional check box and route its changes to the registered listener. The resource-id setters
 * resolve strings at once through the Builder's context.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import net.playmods.R;

import app.callback.ItemClickListener;
import app.ui.item.FragmentBinding;

/**
 * Message dialog: title, message, an optional check box and a negative and a positive button.
 * Each button closes the dialog and then tells its listener. Built with {@link Builder}.
 */
public class NoticeDialog extends BaseDialog<FragmentBinding> {

    /**
     * May stay null; the check box handler tests it at change time, so with no listener a tap on
     * the box is simply ignored, and a listener set after the views exist is still used.
     */
    public OnDialogCheckedListener checkedListener;
    /**
     * Read only in initViews, so it has to be set (through the Builder) before the views are
     * created; changing it later does not show or hide a box already laid out.
     */
    public boolean showCheckBox;

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // A layout without this view gives null here, and the whole block is skipped: the flag and
        // the check listener then have no effect.
        CheckBox checkBox = rootView.findViewById(R.id.dialog_notice_check);
        if (checkBox != null) {
            checkBox.setText(R.string.playmods_text_do_not_show_again);
            // GONE rather than INVISIBLE, so a hidden box takes no room in the layout.
            checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            // Installed even when the box is hidden; it forwards through the field rather than a
            // captured value, so it always calls the current listener.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkedListener != null) {
                        checkedListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
        }
    }

    /**
     * Collects the dialog's texts and listeners; {@link #show()} builds and shows it.
     */
    public static class Builder {

        public final Context context;
        /**
         * Made in the constructor; every setter writes into this one instance, and build() and
         * show() both return it, so calling show() twice shows the same dialog object.
         */
        public final NoticeDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new NoticeDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setMessage(CharSequence message) {
            dialog.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setPositiveText(CharSequence text) {
            dialog.positiveText = text;
            return this;
        }

        public Builder setPositiveText(int resId) {
            return setPositiveText(context.getString(resId));
        }

        public Builder setNegativeText(CharSequence text) {
            dialog.negativeText = text;
            return this;
        }

        public Builder setNegativeText(int resId) {
            return setNegativeText(context.getString(resId));
        }

        public Builder setPositiveListener(ItemClickListener listener) {
            dialog.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(ItemClickListener listener) {
            dialog.negativeListener = listener;
            return this;
        }

        public Builder setShowCheckBox(boolean show) {
            dialog.showCheckBox = show;
            return this;
        }

        public Builder setOnCheckedListener(OnDialogCheckedListener listener) {
            dialog.checkedListener = listener;
            return this;
        }

        /**
         * Unlike the other setters this calls the dialog's method instead of setting a field, so
         * it takes effect at once.
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Returns the dialog without showing it; the caller must show it itself.
         */
        public NoticeDialog build() {
            return dialog;
        }

        /**
         * Shows the dialog over its Activity (kept by CacheManager).
         */
        public NoticeDialog show() {
            dialog.showDialog();
            return dialog;
        }
    }
}
