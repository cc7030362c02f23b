/*
 * Gathers the message center's entry rows and their count labels: bind stores the given view, or
 * root when view is null, and looks up each row and count by id, while inflate goes through the
 * base layout-id inflate. Each row has a matching count TextView except the test row, which has
 * none.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_msg_center: the rows of the system, comment-reply and praise lists with their
 * unread counts, the debug test row, and the list of official messages (layout_recycleview).
 */
public final class MsgCenterBinding extends FragmentBinding {
    public View rootLayout;
    /**
     * Row containers are kept as plain Views; their counts are separate TextView fields found from
     * the same view.
     */
    public View systemMsgLayout;
    public TextView systemMsgCountView;
    public View commentReplyLayout;
    public TextView commentReplyCountView;
    public View praiseRecLayout;
    public TextView praiseRecCountView;
    public View msgTestLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MsgCenterBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        systemMsgLayout = view.findViewById(R.id.fragment_msg_center_system_msg_layout);
        systemMsgCountView = view.findViewById(R.id.fragment_msg_center_system_msg_count);
        commentReplyLayout = view.findViewById(R.id.fragment_msg_center_comment_reply_layout);
        commentReplyCountView = view.findViewById(R.id.fragment_msg_center_comment_reply_count);
        praiseRecLayout = view.findViewById(R.id.fragment_msg_center_praise_rec_layout);
        praiseRecCountView = view.findViewById(R.id.fragment_msg_center_praise_rec_count);
        // No count label is looked up for the test row.
        msgTestLayout = view.findViewById(R.id.fragment_msg_center_msg_test_layout);
        return this;
    }

    @Override
    public MsgCenterBinding inflate(LayoutInflater inflater) {
        return (MsgCenterBinding) inflate(inflater, R.layout.fragment_msg_center);
    }
}
