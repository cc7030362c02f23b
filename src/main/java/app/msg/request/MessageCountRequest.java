/*
 * Requests the message/count path and returns the result as a message cache bean.
 */
package app.msg.request;

import com.dalbera.lib.fcm.bean.MsgCacheBean;

import lib.net.request.ValueRequest;

/** 接口：消息计数 */
public class MessageCountRequest extends ValueRequest<MsgCacheBean> {

    @Override
    public String getUrl() {
        return "message/count";
    }
}
