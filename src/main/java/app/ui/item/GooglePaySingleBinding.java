/*
 * Binds the one-button pay dialog: bind keeps the top view and finds the header, icon, message and
 * button under it by id. inflate goes through the base chain with no parent, so the dialog layout
 * is inflated unattached and bound as the top view.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import com.dalbera.lib.widget.icon.RatioImageView;

/**
 * Binds dialog_google_pay_single: header band, icon, message and the one button.
 */
public final class GooglePaySingleBinding extends FragmentBinding {
    public View rootLayout;
    public View header;
    public RatioImageView icon;
    public TextView message;
    public TextView button;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GooglePaySingleBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        header = view.findViewById(R.id.dialog_google_pay_single_header);
        // Assigned through the generic findViewById, so a view of another type with this id throws
        // ClassCastException here.
        icon = view.findViewById(R.id.dialog_google_pay_single_icon);
        message = view.findViewById(R.id.dialog_google_pay_single_message);
        button = view.findViewById(R.id.dialog_google_pay_single_button);
        return this;
    }

    @Override
    public GooglePaySingleBinding inflate(LayoutInflater inflater) {
        return (GooglePaySingleBinding) inflate(inflater, R.layout.dialog_google_pay_single);
    }
}
