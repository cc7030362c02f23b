/*
 * Binds one official message row: bind keeps the given view, or root when view is null, as
 * rootLayout and looks up the icon, title, content, time and unread dot by id, and inflate goes
 * through the base layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_msg_center_item_layout, one official message row.
 */
public final class MsgCenterItemBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView icon;
    public TextView title;
    public TextView content;
    public TextView time;
    /**
     * Typed as a plain View, so only View-level properties such as visibility can be set through
     * it without a cast.
     */
    public View unreadDot;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MsgCenterItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        icon = view.findViewById(R.id.fragment_msg_center_item_icon);
        title = view.findViewById(R.id.fragment_msg_center_item_title);
        content = view.findViewById(R.id.fragment_msg_center_item_content);
        time = view.findViewById(R.id.fragment_msg_center_item_time);
        unreadDot = view.findViewById(R.id.fragment_msg_center_item_unread_dot);
        return this;
    }

    @Override
    public MsgCenterItemBinding inflate(LayoutInflater inflater) {
        return (MsgCenterItemBinding) inflate(inflater, R.layout.fragment_msg_center_item_layout);
    }
}
