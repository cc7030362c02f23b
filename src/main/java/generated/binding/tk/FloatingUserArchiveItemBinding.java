/*
 * Binds one saved-archive row. bind keeps the given view, or root if that view is null, as
 * rootView. It fetches the title, category, time and action views from it and returns this for
 * chaining. inflate loads the row layout through the base class.
 */
package generated.binding.tk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Row of a floating saves list (tk_floating_main_tab_archive_user_upload_layout_item): name, type, time and the download/use button.
 */
public class FloatingUserArchiveItemBinding extends FragmentBinding {
    public View rootView;
    public TextView titleView;
    public TextView categoryView;
    public TextView timeView;
    public ImageView actionButton;

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public FloatingUserArchiveItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // rootView is reassigned on each bind, so one binding object tracks only the last row it
        // was bound to.
        rootView = view;
        titleView = view.findViewById(R.id.tk_floating_archive_item_title);
        categoryView = view.findViewById(R.id.tk_floating_archive_item_category);
        timeView = view.findViewById(R.id.tk_floating_archive_item_time);
        actionButton = view.findViewById(R.id.tk_floating_archive_item_action);
        return this;
    }

    @Override
    public FloatingUserArchiveItemBinding inflate(LayoutInflater inflater) {
        return (FloatingUserArchiveItemBinding) inflate(inflater, R.layout.tk_floating_main_tab_archive_user_upload_layout_item);
    }
}
