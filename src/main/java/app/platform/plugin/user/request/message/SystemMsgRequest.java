package app.platform.plugin.user.request.message;

import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import lib.net.request.ListRequest;

/**
 * A page of the system messages, newest first.
 */
public class SystemMsgRequest extends ListRequest<SystemMsgBean> {

    @Override
    public String getUrl() {
        return "message/system";
    }
}
