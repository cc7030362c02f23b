/*
 * Holds the three action views of the APK manager page, all looked up by id under one root.
 * inflate hands the layout to the inherited inflate helper, and bind finds the views.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_apk_manager: copy the APK to storage (firstButton), share the APK
 * (secondButton) and the hotspot transfer (thirdButton).
 */
public final class ApkManagerBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public TextView firstButton;
    public TextView secondButton;
    public TextView thirdButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ApkManagerBinding bind(View view, View root, int viewType) {
        // When view is null, root is used instead. At least one of the two must be non-null, or
        // the lookups below throw a NullPointerException.
        if (view == null) {
            view = root;
        }
        // The layout's root must itself be a LinearLayout, otherwise this cast throws
        // ClassCastException.
        rootLayout = (LinearLayout) view;
        firstButton = (TextView) view.findViewById(R.id.manager_copy_sdcard);
        secondButton = (TextView) view.findViewById(R.id.manager_share);
        thirdButton = (TextView) view.findViewById(R.id.manager_hot_point);
        return this;
    }

    @Override
    public ApkManagerBinding inflate(LayoutInflater inflater) {
        return (ApkManagerBinding) inflate(inflater, R.layout.fragment_apk_manager);
    }
}
