/*
 * Holds one row of the user's uploaded archives. inflate uses the inherited helper with the row
 * layout. bind takes the root as a LinearLayout and finds the title, category, time, share icon
 * and action button inside it. getView returns the root.
 */
package ui.tk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Row of the user's uploaded archives (tk_archive_user_item_layout): name, type tags, time,
 * the share button and the download/use button.
 */
public class ArchiveUserUploadItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public TextView titleView;
    public TextView categoryView;
    public TextView timeView;
    public ImageView shareView;
    public ImageView actionBtnView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ArchiveUserUploadItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The row's root must be a LinearLayout, or this cast throws a ClassCastException.
        rootLayout = (LinearLayout) view;
        // Lookups of a missing id leave the field null. An id whose view is not the field's type
        // throws a ClassCastException on assignment.
        titleView = view.findViewById(R.id.tk_archive_user_item_title);
        categoryView = view.findViewById(R.id.tk_archive_user_item_category);
        timeView = view.findViewById(R.id.tk_archive_user_item_time);
        shareView = view.findViewById(R.id.tk_archive_user_item_share);
        actionBtnView = view.findViewById(R.id.tk_archive_user_item_action);
        return this;
    }

    @Override
    public ArchiveUserUploadItemBinding inflate(LayoutInflater inflater) {
        return (ArchiveUserUploadItemBinding) inflate(inflater, R.layout.tk_archive_user_item_layout);
    }
}
