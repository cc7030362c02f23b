package app.user.view;

import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import app.platform.plugin.user.view.message.MsgListView;

/**
 * The list of replies to the user's comments.
 */
public interface CommentReplyView extends MsgListView<MsgCommentReplyItemBean> {
}
