package app.platform.plugin.user.request.message;

import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import lib.net.request.ListRequest;

/**
 * A page of the replies to the user's comments, newest first.
 */
public class CommentReplyMsgRequest extends ListRequest<MsgCommentReplyItemBean> {

    @Override
    public String getUrl() {
        return "message/commentReply";
    }
}
