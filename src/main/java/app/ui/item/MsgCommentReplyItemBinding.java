/*
 * Binds one comment-reply row: bind keeps the given view, or root when view is null, as rootLayout
 * and finds the avatar, nickname, content, time and unread dot by id, and inflate goes through the
 * base layout-id inflate. Its shape matches the official message row, with avatar and nickname in
 * place of icon and title.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_msg_comment_reply_item_layout, one reply to the user's comment.
 */
public final class MsgCommentReplyItemBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView avatar;
    public TextView nickname;
    public TextView content;
    public TextView time;
    public View unreadDot;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MsgCommentReplyItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        // If both view and root are null, this first findViewById throws NullPointerException.
        avatar = view.findViewById(R.id.fragment_msg_comment_reply_item_layout_avatar);
        nickname = view.findViewById(R.id.fragment_msg_comment_reply_item_layout_nickname);
        content = view.findViewById(R.id.fragment_msg_comment_reply_item_layout_content);
        time = view.findViewById(R.id.fragment_msg_comment_reply_item_layout_time);
        unreadDot = view.findViewById(R.id.fragment_msg_comment_reply_item_layout_unread_dot);
        return this;
    }

    @Override
    public MsgCommentReplyItemBinding inflate(LayoutInflater inflater) {
        return (MsgCommentReplyItemBinding) inflate(inflater, R.layout.fragment_msg_comment_reply_item_layout);
    }
}
