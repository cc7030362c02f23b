/*
 * Loads praise records one page at a time: each loadPage sends a praise-message request for that
 * page, and the paged presenter's pageCallback takes the reply.
 */
package app.user.message2;

import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import lib.net.request.ListRequest;
import app.paging.PagedPresenter;
import app.platform.plugin.user.request.message.PraiseMsgRequest;
import app.user.view.PraiseRecView;

/**
 * @description：点赞消息片
 */
public class PraiseMsgPresenter extends PagedPresenter<PraiseRecView, UserPraiseRecItemBean>{
    @Override
    public void loadPage(int page) {
        ListRequest<UserPraiseRecItemBean> request = new PraiseMsgRequest();
        request.setPage(page);
        sendRequest(request, pageCallback);
    }

}
