package app.platform.plugin.user.request.message;

import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import lib.net.request.ObjectRequest;

/**
 * The official messages of the message center, newest first.
 */
public class LoadMsgRequest extends ObjectRequest<MsgCenterItemBean> {

    @Override
    public String getUrl() {
        return "message/official";
    }
}
