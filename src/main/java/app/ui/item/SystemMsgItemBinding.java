/*
 * Holds one message row's root and its icon, title, content, time and unread marker, all found
 * under that root in one bind call; getView returns the root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_system_msg_item_layout, one system message row.
 */
public final class SystemMsgItemBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView icon;
    public TextView title;
    public TextView content;
    public TextView time;
    public View unreadDot;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public SystemMsgItemBinding bind(View view, View root, int viewType) {
        // Falls back to root when view is null; if both are null the first lookup throws
        // NullPointerException, and a child id missing from the layout leaves its field null.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        icon = view.findViewById(R.id.fragment_system_msg_item_layout_icon);
        title = view.findViewById(R.id.fragment_system_msg_item_layout_title);
        content = view.findViewById(R.id.fragment_system_msg_item_layout_content);
        time = view.findViewById(R.id.fragment_system_msg_item_layout_time);
        unreadDot = view.findViewById(R.id.fragment_system_msg_item_layout_unread_dot);
        return this;
    }

    @Override
    public SystemMsgItemBinding inflate(LayoutInflater inflater) {
        return (SystemMsgItemBinding) inflate(inflater, R.layout.fragment_system_msg_item_layout);
    }
}
