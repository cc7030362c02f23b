/*
 * Keeps the dialog root plus its header, content and action text views, found by id in bind;
 * getView returns the root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds dialog_pay_check: header, content and the action button.
 */
public final class DialogPayCheckBinding extends FragmentBinding {
    public View rootLayout;
    public TextView headerView;
    public TextView contentView;
    public TextView actionButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public DialogPayCheckBinding bind(View view, View root, int viewType) {
        // Falls back to root when view is null. One of the two must be non-null for the lookups to
        // work.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        headerView = view.findViewById(R.id.dialog_pay_check_header);
        contentView = view.findViewById(R.id.dialog_pay_check_content);
        actionButton = view.findViewById(R.id.dialog_pay_check_action);
        return this;
    }

    @Override
    public DialogPayCheckBinding inflate(LayoutInflater inflater) {
        // Delegates to the inherited inflate helper and casts its result to this binding type.
        return (DialogPayCheckBinding) inflate(inflater, R.layout.dialog_pay_check);
    }
}
