/*
 * Holds one praise row's root and the avatar, nickname, content, time and unread marker found
 * under it; bind fills all six fields at once and getView returns the root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_praise_rec_item_layout, one praise of the user's comment.
 */
public final class UserPraiseRecItemBinding extends FragmentBinding {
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
    public UserPraiseRecItemBinding bind(View view, View root, int viewType) {
        // A null view is replaced by root; with both null, rootLayout is set to null and the
        // avatar lookup then throws NullPointerException before any child field is set.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        avatar = view.findViewById(R.id.fragment_praise_rec_item_layout_avatar);
        nickname = view.findViewById(R.id.fragment_praise_rec_item_layout_nickname);
        content = view.findViewById(R.id.fragment_praise_rec_item_layout_content);
        time = view.findViewById(R.id.fragment_praise_rec_item_layout_time);
        unreadDot = view.findViewById(R.id.fragment_praise_rec_item_layout_unread_dot);
        return this;
    }

    @Override
    public UserPraiseRecItemBinding inflate(LayoutInflater inflater) {
        return (UserPraiseRecItemBinding) inflate(inflater, R.layout.fragment_praise_rec_item_layout);
    }
}
