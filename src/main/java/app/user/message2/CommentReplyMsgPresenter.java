/*
 * Loads comment-reply messages one page at a time: each loadPage sends a reply-message request for
 * that page, and the paged presenter's shared pageCallback handles the reply.
 */
package app.user.message2;

import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import lib.net.request.ListRequest;
import app.paging.PagedPresenter;
import app.platform.plugin.user.request.message.CommentReplyMsgRequest;
import app.platform.plugin.user.view.message.MsgListView;

/**
 * @description：评论消息片
 */
public class CommentReplyMsgPresenter extends PagedPresenter<MsgListView, MsgCommentReplyItemBean>{
    @Override
    public void loadPage(int page) {
        ListRequest<MsgCommentReplyItemBean> request = new CommentReplyMsgRequest();
        request.setPage(page);
        sendRequest(request, pageCallback);
    }
}
