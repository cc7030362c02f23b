/*
 * Keeps the clear page's root, header, size display, notice and action button, each found by id
 * under one root view that getView returns.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clear.widget.ClearSizeView;

import net.playmods.R;

/**
 * Binds fragment_app_clear: the header (headerLayout with the size and the notice), the action
 * button and the list of findings (layout_recycleview).
 */
public final class AppClearBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public LinearLayout headerLayout;
    public ClearSizeView sizeView;
    public TextView noticeText;
    public TextView actionButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public AppClearBinding bind(View view, View root, int viewType) {
        // Uses root only when view is null. With both null, the first findViewById call throws.
        if (view == null) {
            view = root;
        }
        // The layout root has to be a LinearLayout for this cast to succeed.
        rootLayout = (LinearLayout) view;
        headerLayout = (LinearLayout) view.findViewById(R.id.fragment_app_clear_header);
        // The view under this id must be a ClearSizeView, or the explicit cast throws
        // ClassCastException.
        sizeView = (ClearSizeView) view.findViewById(R.id.fragment_app_clear_size);
        noticeText = (TextView) view.findViewById(R.id.fragment_app_clear_notice);
        actionButton = (TextView) view.findViewById(R.id.fragment_app_clear_button);
        return this;
    }

    @Override
    public AppClearBinding inflate(LayoutInflater inflater) {
        return (AppClearBinding) inflate(inflater, R.layout.fragment_app_clear);
    }
}
