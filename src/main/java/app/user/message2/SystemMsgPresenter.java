/*
 * Loads system messages by sending a system-message request to the paged presenter's pageCallback;
 * the page argument is not put on the request.
 */
package app.user.message2;

import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import app.paging.PagedPresenter;
import app.platform.plugin.user.request.message.SystemMsgRequest;
import app.platform.plugin.user.view.message.MsgListView;

public class SystemMsgPresenter extends PagedPresenter<MsgListView, SystemMsgBean> {
    @Override
    public void loadPage(int page) {
        sendRequest(new SystemMsgRequest(), pageCallback);
    }
}
