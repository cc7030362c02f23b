/*
 * Holds the views of one shared-archive row so an adapter can fill them without searching the tree
 * again. bind looks each view up by id under the row's root, inflate hands the row layout to the
 * base class and casts its result back to this type, and getView returns the root, which is null
 * until bind has run.
 */
package binding.archive.tk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Row of a shared-archive list (tk_archive_user_down_item_layout): cover, name, type tags, time,
 * description, the sharer, the review status, praise, delete and the download/use button.
 */
public class ArchiveUserDownItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public ImageView coverView;
    public TextView titleView;
    public TextView categoryView;
    public TextView timeView;
    public TextView descView;
    public ImageView avatarView;
    public TextView nickNameView;
    public TextView statusView;
    public TextView praiseView;
    public View delView;
    public ImageView downBtn;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ArchiveUserDownItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        // findViewById returns null for an id missing under this view, so such a field stays null.
        // A view found with a class other than the field's type throws ClassCastException on
        // assignment.
        coverView = view.findViewById(R.id.tk_archive_down_item_cover);
        titleView = view.findViewById(R.id.tk_archive_down_item_title);
        categoryView = view.findViewById(R.id.tk_archive_down_item_category);
        timeView = view.findViewById(R.id.tk_archive_down_item_time);
        descView = view.findViewById(R.id.tk_archive_down_item_desc);
        avatarView = view.findViewById(R.id.tk_archive_down_item_avatar);
        nickNameView = view.findViewById(R.id.tk_archive_down_item_nick_name);
        statusView = view.findViewById(R.id.tk_archive_down_item_status);
        praiseView = view.findViewById(R.id.tk_archive_down_item_praise);
        delView = view.findViewById(R.id.tk_archive_down_item_del);
        downBtn = view.findViewById(R.id.tk_archive_down_item_btn);
        // Returning this lets a caller chain bind straight after inflate.
        return this;
    }

    @Override
    public ArchiveUserDownItemBinding inflate(LayoutInflater inflater) {
        // The cast holds only if the base inflate returns this same binding.
        return (ArchiveUserDownItemBinding) inflate(inflater, R.layout.tk_archive_user_down_item_layout);
    }
}
